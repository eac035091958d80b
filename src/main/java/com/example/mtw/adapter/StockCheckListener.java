/*
 * Handles a stock reply for a recommended product and decides whether the adapter adds it to the
 * cart, warning when stock is low or gone.
 */
package com.example.mtw.adapter;

import com.android.volley.Response;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class StockCheckListener implements Response.Listener<JSONObject> {
    final ExchangeProductItem eightAdvertEntity;
    final RecommendAdapter adapter;

    StockCheckListener(RecommendAdapter recommendAdapter, ExchangeProductItem item) {
        adapter = recommendAdapter;
        eightAdvertEntity = item;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            int stock = response.getInt("stock");
            // Zero or negative stock only warns. Stock from 1 to 10 warns and still adds, so stock
            // 5 adds with a warning. Stock of 11 and up adds silently.
            if (stock <= 0) {
                //不添加到购物车
                ToastManager.showToast("库存不足，请稍后兑换");
            } else if (stock > 0 && stock <= 10) {
                //库存紧张
                ToastManager.showToast("库存紧张，请尽快兑换");
                adapter.addCart(eightAdvertEntity);
            } else {
                //库存充足
                adapter.addCart(eightAdvertEntity);
            }
        } catch (JSONException e) {
            // A missing or non-integer stock field ends up here: nothing is added and the user
            // sees no message.
            e.printStackTrace();
        }
    }
}
