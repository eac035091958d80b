/*
 * Cancels the Volley request it holds when the dialog it is attached to is dismissed, so closing
 * the dialog stops that request's callbacks from reaching the screen.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

import com.android.volley.toolbox.StringRequest;

class CancelRequestOnDismissListener implements DialogInterface.OnDismissListener {
    final LoginActivity loginActivity;
    final StringRequest request;

    CancelRequestOnDismissListener(LoginActivity loginActivity, StringRequest request) {
        this.loginActivity = loginActivity;
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        request.cancel();
    }
}
