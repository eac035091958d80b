/*
 * Builds the POST body for registration from the check listener's values, each time Volley asks
 * for the parameters.
 */
package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends com.android.volley.toolbox.StringRequest {
    final RegisterCheckListener checkListener;

    RegisterRequest(RegisterCheckListener checkListener, int method, String url,
                    com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.checkListener = checkListener;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", checkListener.mobileMember);
        params.put("password", checkListener.psw);
        // "source" is always "1", and "code" carries the referral code, which HashMap accepts even
        // when it is null.
        params.put("source", "1");
        params.put("code", checkListener.referralCode);
        return params;
    }
}
