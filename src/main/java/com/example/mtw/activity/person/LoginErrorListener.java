/*
 * On a failed login request, shows a system-busy toast and dismisses the login screen's
 * loging_dialog, so the wait dialog does not stay over the screen.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class LoginErrorListener implements Response.ErrorListener {
    final LoginActivity loginActivity;

    LoginErrorListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse( VolleyError error ) {
        ToastManager.showToast( "系统繁忙，请稍后再试" );
        loginActivity.loging_dialog.dismiss();
    }
}
