/*
 * Form request for the WeChat prepay call; Volley reads its fields through getParams when building
 * the body, so they reflect Recharge_Activity at send time, not at construction.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class WxPrepayRequest extends StringRequest {
    final Recharge_Activity activity;

    WxPrepayRequest(Recharge_Activity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("storeId", "100");
        // payMoney is the field's raw text, not the parsed activity.count, so "50" is sent exactly
        // as typed.
        map.put("payMoney", activity.et_rechageCount.getText().toString());
        map.put("payNum", activity.key);
        return map;
    }
}
