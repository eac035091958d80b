/*
 * Picks the payment route after the server checks the chosen type for FukuanSettle_Activity. Type
 * a asks for the pay password; b and c go to WeChat and Alipay settlement. Types ab and ac use the
 * password when yue covers Cash, and otherwise fall back to WeChat or Alipay. Any other type does
 * nothing.
 */
package com.example.mtw.activity;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class PaymentTypeCheckCallback implements com.android.volley.Response.Listener<JSONObject> {
    private final FukuanSettle_Activity activity;
    private final String type;
    private final String money;

    PaymentTypeCheckCallback(FukuanSettle_Activity activity,
                             String type,
                             String money) {
        this.activity = activity;
        this.type = type;
        this.money = money;
    }

    @Override
    public void onResponse(Object volleyRequest, JSONObject response) {
        // payNum is stored on the activity even when the status check fails, and optString gives
        // an empty string when it is missing.
        activity.key = response.optString("payNum");
        String code = response.optString("code");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // yue must be a numeric string. yue 50.00 and Cash 30 give 20, enough for the password
            // route, while Cash 80 gives -30.
            double result = Double.parseDouble(activity.yue) - activity.Cash;
            if ("ab".equals(type)) {
                if (result >= 0) {
                    activity.showInputPswDialog(money);
                } else {
                    activity.weChatSettlement(money + "");
                }
            } else if ("ac".equals(type)) {
                if (result >= 0) {
                    activity.showInputPswDialog(money);
                } else {
                    activity.alipaySettlement();
                }
            } else if ("b".equals(type)) {
                activity.weChatSettlement(activity.Cash + "");
            } else if ("c".equals(type)) {
                activity.alipaySettlement();
            } else if ("a".equals(type)) {
                activity.showInputPswDialog(money);
            }
        } else {
            if (code.equals("99")) {
                BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
            } else {
                ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
            }
        }
    }
}
