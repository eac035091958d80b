/*
 * Reads the stock count from a stock-check reply. Positive stock calls the adapter's goumai for
 * the clicked item, while zero or negative stock shows an out-of-stock toast.
 */
package com.example.mtw.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class StockBuyResponseListener implements Response.Listener<JSONObject> {
    final BuyStockCheckListener parent;

    StockBuyResponseListener(BuyStockCheckListener buystockchecklistener) {
        parent = buystockchecklistener;
    }

    @Override
    public void onResponse(Object object, JSONObject arg1) {
        try {
            // getInt throws JSONException when stock is missing or not numeric; the catch only
            // prints the trace, so nothing is shown and goumai is not called.
            int kucun = arg1.getInt("stock");
            if (kucun <= 0) {
                ToastManager.showToast("库存不足，请稍后兑换");
            } else if (kucun > 0 && kucun <= 10) {
                parent.adapter.goumai(parent.resEntity);
            } else {
                parent.adapter.goumai(parent.resEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}
