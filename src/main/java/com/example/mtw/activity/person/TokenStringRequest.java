/*
 * Volley string request for ZhanghuYue_Activity that sends the stored login token as its only form
 * parameter.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

class TokenStringRequest extends StringRequest {
    final ZhanghuYue_Activity activity;

    TokenStringRequest(ZhanghuYue_Activity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getToken(this.activity));
        return params;
    }
}
