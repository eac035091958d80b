/*
 * Builds the POST body for the password reset from the check listener that created the request.
 * The values are read each time Volley asks for the parameters.
 */
package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

class ForgetPswRequest extends com.android.volley.toolbox.StringRequest {
    final ForgetPswCheckListener checkListener;

    ForgetPswRequest(ForgetPswCheckListener checkListener, int method, String url,
                     com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.checkListener = checkListener;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call, with the form keys "mobile" and "NewPassword".
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", checkListener.mobileMember);
        params.put("NewPassword", checkListener.psw);
        return params;
    }
}
