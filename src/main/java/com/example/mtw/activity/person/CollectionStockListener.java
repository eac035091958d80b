/*
 * Checks a stock reply before adding the stored id to Collection_Activity's cart.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class CollectionStockListener implements Response.Listener<JSONObject> {
    final Collection_Activity activity;
    final int id;

    CollectionStockListener(Collection_Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // getInt throws JSONException if stock is missing or not numeric. The exception is
            // only printed, so nothing is added and no toast appears.
            int stock = response.getInt("stock");
            // Stock of 0 or less refuses with a toast. Stock from 1 to 10 warns and then adds.
            // Stock above 10 adds without a toast. For example, a stock of 5 warns and adds.
            if (stock <= 0) {
                ToastManager.showToast("库存不足，请稍后兑换");
            } else if (stock <= 0 || stock > 10) {
                activity.addCart(this.id);
            } else {
                ToastManager.showToast("库存紧张，请尽快兑换");
                activity.addCart(this.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
