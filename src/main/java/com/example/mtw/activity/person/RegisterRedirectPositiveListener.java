/*
 * Handles the "register" button of the dialog shown by LoginResponseListener. It builds exactly
 * the same intent as the bind button, so both choices open RegisterActivity with identical token,
 * memberId, openid, ThirdType, souceLogin and source extras.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.customview.dialog.OnPositiveClickListener;

class RegisterRedirectPositiveListener implements OnPositiveClickListener {
    final LoginResponseListener loginResponseListener;
    final String token;
    final String memberId;

    RegisterRedirectPositiveListener(LoginResponseListener loginResponseListener, String token, String memberId) {
        this.loginResponseListener = loginResponseListener;
        this.token = token;
        this.memberId = memberId;
    }

    @Override
    public void onPositiveClick() {
        Intent regisIntent = new Intent(loginResponseListener.loginActivity, RegisterActivity.class);
        regisIntent.putExtra("token", token);
        regisIntent.putExtra("memberId", memberId);
        regisIntent.putExtra("openid", loginResponseListener.openid);
        regisIntent.putExtra("ThirdType", loginResponseListener.type);
        regisIntent.putExtra("souceLogin", 1);
        regisIntent.putExtra("source", 3);
        loginResponseListener.loginActivity.startActivity(regisIntent);
    }
}
