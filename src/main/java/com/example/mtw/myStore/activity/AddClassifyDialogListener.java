/*
 * Dialog button handler that calls updateloard on the Activity_AddClassify it was built with,
 * whichever button was pressed.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class AddClassifyDialogListener implements DialogInterface.OnClickListener {
    final Activity_AddClassify activity;

    AddClassifyDialogListener(Activity_AddClassify classify) {
        this.activity = classify;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.updateloard();
    }
}
