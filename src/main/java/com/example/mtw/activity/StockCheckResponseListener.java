/*
 * Checks the product's stock before an exchange. On code 00 it reads stock and, if any remains,
 * passes the item to goumai on the outer listener's activity. Code 99 goes to BusyErrorHandler and
 * other codes toast msg.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

class StockCheckResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final DuihuanItemListener outer;
    private final ExchangeProductItem resEntity;

    StockCheckResponseListener(DuihuanItemListener outer, ExchangeProductItem resEntity) {
        this.outer = outer;
        this.resEntity = resEntity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        String code = response.optString("code");
        String message = response.optString("msg");
        if (code.equals("00")) {
            // optInt returns 0 when stock is missing, which counts as out of stock. Stock of 1 to
            // 10, e.g. 7, still buys but warns first; 11 or more buys with no warning.
            int kucun = response.optInt("stock");
            if (kucun <= 0)
                ToastManager.showToast("库存不足，请稍后兑换");
            else if (kucun > 0 && kucun <= 10) {
                ToastManager.showToast("库存紧张，请 尽快兑换");
                outer.activity.goumai(resEntity);
            } else
                outer.activity.goumai(resEntity);
        } else if (code.equals("99"))
            BusyErrorHandler.code99(message);
        else
            ToastManager.showToast(response.optString("msg"));
    }
}
