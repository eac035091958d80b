/*
 * A Volley StringRequest whose form parameters hold only the token stored for the given activity;
 * the method, URL and both listeners pass straight to StringRequest.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

class WithdrawRequest extends StringRequest {
    final Withdraw_Activity activity;

    WithdrawRequest(Withdraw_Activity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads getParams when it builds the body, so the token is looked up at send time,
        // not at construction.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppPrefs.getToken(activity));
        return map;
    }
}
