/*
 * Volley string request that posts a payment form: storeId fixed at 100, payMoney from the amount
 * given to the constructor, and payNum from the activity's key.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PayOrderRequest extends StringRequest {
    final OrderZhiFu_Activity activity;
    final String needPay;

    PayOrderRequest(OrderZhiFu_Activity orderZhiFu_Activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String str) {
        super(method, url, listener, errorListener);
        this.activity = orderZhiFu_Activity;
        this.needPay = str;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap();
        map.put("storeId", "100");
        map.put("payMoney", this.needPay);
        // key is read when Volley builds the body, not at construction, so the value it holds at
        // that moment is the one sent.
        map.put("payNum", this.activity.key);
        return map;
    }
}
