/*
 * Dialog button handler that finishes the activity whichever button was pressed, ignoring the
 * dialog and the button index.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class FinishOnClickListener2 implements DialogInterface.OnClickListener {
    private final Activity_Jinbiyewu activity;

    FinishOnClickListener2(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
