/*
 * When the dialog is dismissed, calls onFinish and then cancel on the activity's mc; nothing
 * happens when mc is null.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class TimerCancelOnDismissListener implements DialogInterface.OnDismissListener {
    private final Activity_Jinbiyewu activity;

    TimerCancelOnDismissListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.mc != null) {
            activity.mc.onFinish();
            activity.mc.cancel();
        }
    }
}
