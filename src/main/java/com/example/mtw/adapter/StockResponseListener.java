/*
 * Reads the stock count from the stock query reply. It then either warns that the product is out
 * of stock or asks the adapter to add the product to the cart.
 */
package com.example.mtw.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class StockResponseListener implements Response.Listener<JSONObject> {
    private final AddCartClickListener clickListener;

    StockResponseListener(AddCartClickListener clickListener2) {
        this.clickListener = clickListener2;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject json) {
        try {
            int stock = json.getInt("stock");
            // Zero or negative stock only shows a toast. Any positive stock, such as 3 or 50,
            // leads to addCart with the product id as a string.
            if (stock <= 0) {
                ToastManager.showToast("库存不足，请稍后兑换");
            } else if (stock > 0 && stock <= 10) {
                this.clickListener.adapter.addCart(clickListener.resEntity.getId() + "");
            } else {
                this.clickListener.adapter.addCart(clickListener.resEntity.getId() + "");
            }
        } catch (JSONException e) {
            // A reply without an integer stock field ends here; the exception is only printed, so
            // the user sees nothing.
            e.printStackTrace();
        }
    }
}
