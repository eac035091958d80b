/*
 * Forwards the JSON reply unchanged to OrderZhiFu_Activity.parseJson and does no status check or
 * parsing itself.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 订单交易返回回调接口
 */
class OrderResponseListener implements Response.Listener<JSONObject> {
    final OrderZhiFu_Activity activity;

    OrderResponseListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag,JSONObject response) {
        activity.parseJson(response);
    }
}
