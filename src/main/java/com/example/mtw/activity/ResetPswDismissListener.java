/*
 * When the settlement dialog is dismissed, this stops the activity's code countdown if one exists.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener that stops the auth code countdown
 */
class ResetPswDismissListener implements DialogInterface.OnDismissListener {
    final Settlement_Order_Activity activity;

    ResetPswDismissListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // mc may be null if no countdown was started. onFinish runs the countdown's end step at
        // once, and cancel stops any further ticks.
        if (activity.mc != null) {
            activity.mc.onFinish();
            activity.mc.cancel();
        }
    }
}
