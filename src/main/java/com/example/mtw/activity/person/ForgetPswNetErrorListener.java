/*
 * Handles a Volley error on the forgot-password screen. It calls onFinish and then cancel on the
 * activity's mc, and then shows a network-failure message through the activity's own Toast method.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ForgetPswNetErrorListener implements Response.ErrorListener {
    final ForgetPsw_Activity forgetPswActivity;

    ForgetPswNetErrorListener(ForgetPsw_Activity forgetPswActivity) {
        this.forgetPswActivity = forgetPswActivity;
    }

    @Override
    public void onErrorResponse( VolleyError error ) {
        forgetPswActivity.mc.onFinish();
        forgetPswActivity.mc.cancel();
        forgetPswActivity.Toast( "哎呀，网络请求失败呢" );
    }
}
