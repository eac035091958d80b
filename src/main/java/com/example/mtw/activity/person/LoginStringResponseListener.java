/*
 * Passes a login reply, with the submitted username and password, to LoginActivity.parseJson. The
 * loging_dialog is dismissed only after parseJson returns.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

class LoginStringResponseListener implements Response.Listener<String> {
    final LoginActivity loginActivity;
    final String username;
    final String password;

    LoginStringResponseListener(LoginActivity loginActivity, String username, String password) {
        this.loginActivity = loginActivity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        loginActivity.parseJson( response, username, password );


        loginActivity.loging_dialog.dismiss();
    }
}
