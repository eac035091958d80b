/*
 * Stores the server's pay number as the activity's key, then on success branches on the chosen
 * method. Method 1 starts Alipay settlement, 2 WeChat settlement, and 3 opens the password dialog;
 * any other value does nothing. Failure codes follow the same 01, 99 and toast pattern as the
 * other listeners.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class PaymentMethodResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activity_Jinbiyewu activity;
    private final int paymentMethod;

    PaymentMethodResponseListener(Activity_Jinbiyewu activity, int paymentMethod) {
        this.activity = activity;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        // key is written before the status check, so a failed reply also overwrites it, with an
        // empty string if payNum is absent.
        activity.key = jsonObject.optString("payNum");
        if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
            if (paymentMethod == 1) {
                activity.alipaySettlement();
            } else if (paymentMethod == 2) {
                activity.weChatSettlement();
            } else if (paymentMethod == 3) {
                activity.showInputPswDialog();
            }
        } else if (ResponseParser.getResultCode(jsonObject).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(jsonObject).equals("99")) {
            BusyErrorHandler.code99(jsonObject.optString("msg"));
        } else {
            activity.Toast(ResponseParser.parseStoreMsg(jsonObject));
        }
    }
}
