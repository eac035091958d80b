/*
 * Handles the reply that issues a payment number. It stores payNum into activity.key, then on
 * status 0 dispatches on the method fixed at construction: 1 goes to Alipay, 2 to WeChat and 3 to
 * the password input dialog. On failure, code 01 logs out and any other code shows a busy toast.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class PayNumResponseListener implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;
    final int finalPaymentMethod;

    PayNumResponseListener(Activitys_Duihuan_Pay_Activity activity, int finalPaymentMethod) {
        this.activity = activity;
        this.finalPaymentMethod = finalPaymentMethod;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // key is overwritten before the status check, even on failure, and gets an empty string if
        // payNum is absent.
        activity.key = response.optString("payNum");
        String code = response.optString("code");

        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // A method value outside 1 to 3 does nothing on success.
            if (finalPaymentMethod == 1)
                activity.alipaySettlement();
            else if (finalPaymentMethod == 2)
                activity.weChatSettlement();
            else if (finalPaymentMethod == 3)
                activity.showInputPswDialog();
        } else {
            if (code.equals("01"))
                UserAccount.getInstance().onLogout();
            else
                activity.Toast("服务器繁忙，请稍后再试");
        }
    }
}
