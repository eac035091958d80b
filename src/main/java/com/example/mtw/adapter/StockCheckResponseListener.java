/*
 * Reads the stock from the reply to the add-to-cart stock check. Positive stock passes the clicked
 * item to the adapter's addToCart; otherwise an out-of-stock toast is shown.
 */
package com.example.mtw.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class StockCheckResponseListener implements Response.Listener<JSONObject> {
    final AddToCartClickListener2 parent;

    StockCheckResponseListener(AddToCartClickListener2 cartClickListener) {
        parent = cartClickListener;
    }

    @Override
    public void onResponse(Object arg0, JSONObject arg1) {
        try {
            // A missing or non-numeric stock throws JSONException, which is only printed, so
            // nothing is added.
            int kucun = arg1.getInt("stock");
            if (kucun <= 0) {
                ToastManager.showToast("库存不足，请稍后兑换");
            } else {
                    parent.adapter.addToCart(parent.resEntity);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
