/*
 * Hands a JSON reply straight to the forgot-password activity's parseJson. All handling of success
 * and error codes therefore lives in that activity, not in this listener.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

import org.json.JSONObject;

class ForgetPswResponseListener implements Response.Listener<JSONObject> {
    final ForgetPsw_Activity forgetPswActivity;

    ForgetPswResponseListener(ForgetPsw_Activity forgetPswActivity) {
        this.forgetPswActivity = forgetPswActivity;
    }

    @Override
    public void onResponse(Object requestTag, final JSONObject response) {
        forgetPswActivity.parseJson( response );
    }
}
