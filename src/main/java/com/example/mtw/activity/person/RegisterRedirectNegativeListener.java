/*
 * Handles the "bind" button of the dialog shown by LoginResponseListener. It opens
 * RegisterActivity with the reply's token and memberId, plus the openid and the type, which is
 * sent as "ThirdType", both taken from that listener.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.customview.dialog.OnNegativeClickListener;

class RegisterRedirectNegativeListener implements OnNegativeClickListener {
    final LoginResponseListener loginResponseListener;
    final String token;
    final String memberId;

    RegisterRedirectNegativeListener(LoginResponseListener loginResponseListener, String token, String memberId) {
        this.loginResponseListener = loginResponseListener;
        this.token = token;
        this.memberId = memberId;
    }

    @Override
    public void onNegativeClick() {
        Intent regisIntent = new Intent(loginResponseListener.loginActivity, RegisterActivity.class);
        regisIntent.putExtra("token", token);
        regisIntent.putExtra("memberId", memberId);
        regisIntent.putExtra("openid", loginResponseListener.openid);
        regisIntent.putExtra("ThirdType", loginResponseListener.type);
        // souceLogin and source are fixed at 1 and 3 on this path, whatever the login type is.
        regisIntent.putExtra("souceLogin", 1);
        regisIntent.putExtra("source", 3);
        loginResponseListener.loginActivity.startActivity(regisIntent);
    }
}
