/*
 * Passes a successful payment-info response to Settlement_Order_Activity.parsePayInfo, along with
 * the isToPay flag fixed when the listener was made. Responses whose ResponseParser status is not
 * 0 are dropped without any feedback.
 */
package com.example.mtw.activity;

import com.example.mtw.util.ResponseParser;

/**
 * 支付信息响应监听器
 */
class PayInfoResponseListener implements com.android.volley.Response.Listener<String> {
    private final Settlement_Order_Activity settlementActivity;
    private final boolean isToPay;

    PayInfoResponseListener(Settlement_Order_Activity activity, boolean isToPay) {
        this.settlementActivity = activity;
        this.isToPay = isToPay;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            settlementActivity.parsePayInfo(response, isToPay);
        }
    }
}
