/*
 * Handles the reply that loads an existing activity into StoreYaoToToAddActivity. The waiting
 * dialog is dismissed first on every reply. Code "00" parses a LotteryActivity with Gson and
 * passes it to setDefaultDatas. Any other code shows a toast, or logs out for "01", and then
 * closes the screen.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.LotteryActivity;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class YaoToToInfoResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final StoreYaoToToAddActivity activity;

    final WaitingDialog waitingDialog;

    YaoToToInfoResponseListener(StoreYaoToToAddActivity storeyaototoaddactivity,
                                WaitingDialog waitingdialog) {
        activity = storeyaototoaddactivity;
        waitingDialog = waitingdialog;
    }

    @Override
    public void onResponse(Object object, JSONObject jsonobject) {
        // Dismissed before branching, so the dialog is closed whatever the reply.
        waitingDialog.dismiss();
        String s = jsonobject.optString("code");
        // Success is checked on the raw "code" value "00" rather than through ResponseParser.
        if (s.equals("00")) {
            activity.yaoTuoTuoInfo_bean = (LotteryActivity) (new Gson())
                    .fromJson(jsonobject.toString(), LotteryActivity.class);
            activity.setDefaultDatas(activity.yaoTuoTuoInfo_bean);
        } else {
            if (s.equals("01")) {
                UserAccount.getInstance().onLogout();
            } else if (s.equals("Store_MemberNotStore")) {
                ToastManager.showToast("你还没开通店铺");
            } else if (s.equals("GoldActivity_GoldActivityNotExists")) {
                ToastManager.showToast("你还没有购买摇拓拓的使用权");
            } else if (s.equals("ShakeToTo_NotExists")) {
                ToastManager.showToast("活动不存在");
            } else if (s.equals("99")) {
                ToastManager.showToast("系统繁忙，请稍后再试");
            } else {
                // "99" and unknown codes show the same message.
                ToastManager.showToast("系统繁忙，请稍后再试");
            }
            // Every failure closes the screen, including after logout.
            activity.finish();
        }
    }
}
