/*
 * Handles the reply to a request urging a winner. Success resets to page 1, reloads the history
 * and shows a toast. Code "01" logs the user out, and the codes for time limit, count limit,
 * missing draw result and missing activity each show their own toast. Any other code shows a
 * general failure toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class NotifyResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final K_Activity activity;

    NotifyResponseListener(K_Activity k_Activity) {
        activity = k_Activity;
    }

    @Override
    public void onResponse(Object object, JSONObject jsonobject) {

        if (ResponseParser.parseStoreSatus(jsonobject.toString()) == 0) {
            // Page 1 makes the reload replace the history list instead of appending to it.
            activity.pageIndex = 1;
            activity.getAwardHistory();
            activity.Toast("催促成功，稍后马上联系它");
            return;
        }

        if (jsonobject.optString("code").equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (jsonobject.optString("code").equals("NotifyTimeLimit")) {
            activity.Toast("一小时只能发送一次催促");
        } else if (jsonobject.optString("code").equals("NotifyCountLimit")) {
            activity.Toast("最多只能催促3次");
        } else if (jsonobject.optString("code").equals("DrawResultNotExist")) {
            activity.Toast("抽奖结果不存在");
        } else if (jsonobject.optString("code").equals("ActivityNotExist")) {
            activity.Toast("活动不存在");
        } else {
            activity.Toast("催促失败，正在修复中");
        }
    }
}
