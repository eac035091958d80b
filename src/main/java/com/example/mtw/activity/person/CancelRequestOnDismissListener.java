package com.example.mtw.activity.person;

import android.content.DialogInterface;

import com.android.volley.toolbox.ab;

/**
 * Any dismissal of the progress dialog, including the one after a reply, calls cancel on the
 * request.
 */
class CancelRequestOnDismissListener implements DialogInterface.OnDismissListener {
    final LoginActivity loginActivity;
    final ab request;

    CancelRequestOnDismissListener(LoginActivity loginActivity, ab request) {
        this.loginActivity = loginActivity;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        request.cancel();
    }
}
