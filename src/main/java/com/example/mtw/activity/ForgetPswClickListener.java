/*
 * Handles "forgot payment password" on the wrong-password dialog. It dismisses that dialog before
 * opening the reset dialog, so the two are not shown together.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * Forget password click listener
 */
class ForgetPswClickListener implements DialogInterface.OnClickListener {
    final PaymentResultListener listener;

    ForgetPswClickListener(PaymentResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.activity.showResetDialog();
    }
}
