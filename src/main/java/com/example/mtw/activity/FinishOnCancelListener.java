/*
 * Closes HelpPlaying_Activity whenever the dialog this is attached to is cancelled, so cancelling
 * leaves the screen too.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private final HelpPlaying_Activity activity;

    FinishOnCancelListener(HelpPlaying_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
