/*
 * Stores the server's delivery fee on the hot-item detail screen and shows it with a 元 suffix,
 * e.g. 8.0 becomes "8.0元". Code "99" goes to BusyErrorHandler; other codes toast msg.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

class DeliveryFeeResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final ProductDetailHotrobActivity activity;

    DeliveryFeeResponseListener(ProductDetailHotrobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            // A missing deliveryMoney yields NaN from optDouble, shown as "NaN元".
            activity.yunfei = response.optDouble("deliveryMoney");
            activity.tvYunfei.setText(activity.yunfei + "元");
        } else if (code.equals("99"))
            BusyErrorHandler.code99(response.optString("msg"));
        else
            ToastManager.showToast(response.optString("msg"));
    }
}
