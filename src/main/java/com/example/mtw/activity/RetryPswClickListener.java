/*
 * Handles "retry" on the wrong-password dialog. It only dismisses the dialog and leaves the
 * settlement screen as it was.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * Retry password click listener
 */
class RetryPswClickListener implements DialogInterface.OnClickListener {
    final PaymentResultListener listener;

    RetryPswClickListener(PaymentResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
