/*
 * Volley string request whose only form field is the login token read from AppPrefs for the
 * payment activity.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

class TokenRequest extends StringRequest {
    final OrderZhiFu_Activity activity;

    TokenRequest(OrderZhiFu_Activity orderZhiFu_Activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = orderZhiFu_Activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("token", AppPrefs.getToken(this.activity));
        return params;
    }
}
