/*
 * Handles the reply that creates a recharge payment record, then starts the chosen payment:
 * paymentMethod 1 calls alipaySettlement, 2 calls weChatSettlement, and any other value does
 * nothing.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class CreatePayHistoryListener implements Response.Listener<JSONObject> {
    final Recharge_Activity activity;
    final int paymentMethod;

    CreatePayHistoryListener(Recharge_Activity activity, int paymentMethod) {
        this.activity = activity;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        // payNum is stored before the status check, so activity.key changes even on a failed
        // reply, and optString gives "" when it is absent.
        activity.key = response.optString("payNum");
        String code = response.optString("code");
        // When the status is not 0, code "01" logs the account out and every other code shows the
        // busy toast.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            if (paymentMethod == 1) {
                activity.alipaySettlement();

            } else if (paymentMethod == 2) {
                activity.weChatSettlement();
            }

        } else if (code.equals("01")) {
            //清空账号信息
            UserAccount.getInstance().onLogout();
        } else {
            //服务器繁忙，请稍后再试
            ToastManager.showToast("服务器繁忙，请稍后再试");
        }
    }
}
