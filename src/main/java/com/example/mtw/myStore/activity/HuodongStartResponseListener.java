/*
 * Chooses the next screen after the activity-start query. With code "00" and isStart 0, it shows a
 * recharge prompt when JinbiYuE is zero or less, and otherwise opens XiaofeiStart_Activity. Any
 * other isStart value opens XiaoFeiProduct_Activity. "NotLoggedIn" and "StoreNotAvailable" both
 * log out, and other codes show a busy toast. The field is package-visible so that
 * RechargePromptClickListener can reach the activity through this listener.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class HuodongStartResponseListener implements Response.Listener<JSONObject> {
    final Activity_StoreMain_yingxiaoHuodong activity;

    HuodongStartResponseListener(Activity_StoreMain_yingxiaoHuodong activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        String code = response.optString("code");
        int isStart = response.optInt("isStart");
        response.optInt("isPayDeliveryMoney");
        if (code.equals("00")) {
            // 判断是否已开启
            if (isStart == 0) {// 未开启
                // JinbiYuE is the int that JinbiBalanceResponseListener2 stores after truncation,
                // so a balance of 0.5 arrives here as 0 and still gets the prompt.
                if (activity.JinbiYuE <= 0) {
                    final SingleButtonDialog singleButtonDialog = new SingleButtonDialog(
                            activity);
                    singleButtonDialog.setHint("您当前金币为0，请充值");
                    singleButtonDialog.setBtnText("去充值");
                    singleButtonDialog
                            .setOnPositiveClickListener(new RechargePromptClickListener(this, singleButtonDialog));
                    singleButtonDialog.show();
                } else {
                    activity.startActivity(new Intent(activity,
                            XiaofeiStart_Activity.class));
                }
            } else {
                activity.startActivity(new Intent(activity,
                        XiaoFeiProduct_Activity.class));
            }
        } else if (code.equals("NotLoggedIn")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("StoreNotAvailable")) {
            UserAccount.getInstance().onLogout();
        } else {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }
}
