/*
 * Loads recharge records into the coin-business activity. On success the whole JSON is mapped with
 * Gson to MoneyListResponse and its list is appended to the activity's chongzhi_data. Failures are
 * handled by result code: "01" logs out, "99" goes to the busy handler, and anything else is shown
 * through the activity's own Toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.MoneyListResponse;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class ChargeListResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;

    ChargeListResponseListener(Activity_Jinbiyewu activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The message is read once up front but used only in the last fallback branch.
        String msg = response.optString("msg");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            MoneyListResponse money = new Gson().fromJson(response.toString(),
                    MoneyListResponse.class);
            // Entries are appended without clearing first, so each successful response adds to
            // what earlier responses loaded.
            activity.chongzhi_data.addAll(money.getList());
        } else {
            if (ResponseParser.getResultCode(response).equals("01")) {
                // 需要重新登录
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(response).equals("99")) {
                // 服务器繁忙
                BusyErrorHandler.code99(response.optString("msg"));
            } else {
                activity.Toast(msg);
            }

        }
    }
}
