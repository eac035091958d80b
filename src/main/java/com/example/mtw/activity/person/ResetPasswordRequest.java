/*
 * Volley string request that sends a password reset as form fields. The HTTP method, URL and
 * listeners come from the caller.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ResetPasswordRequest extends StringRequest {
    final ForgetPswCodeListener forgetPswCodeListener;

    ResetPasswordRequest(ForgetPswCodeListener forgetPswCodeListener, int post, String url, Response.Listener mResponseListener, Response.ErrorListener mErrorListener) {
        super( post, url, mResponseListener, mErrorListener );
        this.forgetPswCodeListener = forgetPswCodeListener;
    }

    @Override
    protected Map<String, String> getParams() {
        // The mobile number and new password are read from the ForgetPswCodeListener when Volley
        // builds the body, so they reflect its fields at send time.
        Map<String, String> partams = new HashMap<String, String>();
        partams.put( "mobile", forgetPswCodeListener.mobileMember );
        partams.put( "NewPassword", forgetPswCodeListener.psw );
        return partams;
    }
}
