/*
 * Fills the product detail screen from the server reply. It dismisses the waiting dialog, then on
 * code 00 parses the JSON into ExchangeProductDetail with Gson, refreshes the UI and caches stock
 * and freight on the activity.
 */
package com.example.mtw.activity;

import com.google.gson.Gson;

import org.json.JSONObject;

import com.example.mtw.bean.ExchangeProductDetail;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

class ProductDetailLoadListener implements com.android.volley.Response.Listener<JSONObject> {
    final private Product_Detail_Activity activity;

    ProductDetailLoadListener(Product_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        activity.waitingDialog.dismiss();
        if (code.equals("00")) {
            activity.waitingDialog.dismiss();
            ExchangeProductDetail exchangeProductDetail_bean = new Gson().fromJson(response.toString(), ExchangeProductDetail.class);
            activity.refreshUi(exchangeProductDetail_bean);
            activity.kucun = exchangeProductDetail_bean.getStock();
            // parseDouble throws NumberFormatException for a freight string that is not a number
            // and NullPointerException for null, and either would leave this callback.
            activity.yunfei = Double.parseDouble(exchangeProductDetail_bean.getFreight());

        } else if (code.equals("99"))
            BusyErrorHandler.code99(response.optString("msg"));
        else
            ToastManager.showToast(response.optString("msg"));
    }
}
