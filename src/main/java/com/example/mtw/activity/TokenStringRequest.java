/*
 * Builds a Volley string request for the settlement activity whose form parameters carry the
 * stored auth token.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that includes the auth token in its params
 */
class TokenStringRequest extends StringRequest {
    final Settlement_Order_Activity activity;

    TokenStringRequest(Settlement_Order_Activity activity, int method, String url,
                       Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads getParams when building a POST or PUT body. A new map is built on each
        // call, so the token is read from AppPrefs at send time.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppPrefs.getToken(activity));
        return params;
    }
}
