/*
 * Stores the delivery fee from the server reply on the product detail screen and shows it as a
 * bare number. Code "99" goes to BusyErrorHandler and other codes toast msg.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

class DeliveryFeeLoadListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Product_Detail_Activity activity;

    DeliveryFeeLoadListener(Product_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            // optDouble returns NaN when deliveryMoney is absent, and that NaN would be stored and
            // shown.
            activity.yunfei = response.optDouble("deliveryMoney");
            activity.tv_yunfei.setText("" + activity.yunfei);
        } else if (code.equals("99"))
            BusyErrorHandler.code99(response.optString("msg"));
        else
            ToastManager.showToast(response.optString("msg"));
    }
}
