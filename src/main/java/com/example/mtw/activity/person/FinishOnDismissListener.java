/*
 * Finishes the screen behind a password reset when the dialog it is attached to is dismissed. It
 * reaches that activity through ResetPswResponseListener and its forgetPswListener.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final ResetPswResponseListener resetPswResponseListener;

    FinishOnDismissListener(ResetPswResponseListener resetPswResponseListener) {
        this.resetPswResponseListener = resetPswResponseListener;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        resetPswResponseListener.forgetPswListener.activity.finish();
    }
}
