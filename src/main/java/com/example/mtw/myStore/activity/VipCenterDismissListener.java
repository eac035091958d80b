/*
 * Stops any running send-code timer when the VIP center dialog is dismissed.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class VipCenterDismissListener implements DialogInterface.OnDismissListener {
    final Activity_VIP_Center activity;

    VipCenterDismissListener(Activity_VIP_Center acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Clearing authCodeTimer after finishing it makes a second dismissal do nothing.
        if (activity.authCodeTimer != null) {
            // onFinish is called directly because CountDownTimer.cancel does not invoke onFinish.
            // Calling it resets the button and isSending before the ticks are stopped.
            activity.authCodeTimer.onFinish();
            activity.authCodeTimer.cancel();
            activity.authCodeTimer = null;
        }
    }
}
