/*
 * Fills the hot-item detail screen from the server reply. On code 00 it parses ProductDetail with
 * Gson, refreshes the UI, ends the list's refresh and hides the list. Code 99 or any other code
 * shows the message and puts the screen into its error state.
 */
package com.example.mtw.activity;

import android.view.View;

import com.google.gson.Gson;

import org.json.JSONObject;

import com.example.mtw.bean.ProductDetail;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

class ProductDetailResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final ProductDetailHotrobActivity activity;

    ProductDetailResponseListener(ProductDetailHotrobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            activity.productDetailHotrob_bean = new Gson().fromJson(response.toString(), ProductDetail.class);
            activity.refreshUi(activity.productDetailHotrob_bean);
            activity.my_listview.notifyRefreshSuccess();
            activity.my_listview.setVisibility(View.GONE);
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
            // Both failure branches call setError, as ProductErrorListener does for network
            // errors, so every reply other than 00 leaves the screen in the error state.
            activity.setError();
        } else {
            ToastManager.showToast(response.optString("msg"));
            activity.setError();
        }
    }
}
