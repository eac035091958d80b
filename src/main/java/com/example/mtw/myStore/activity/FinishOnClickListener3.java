/*
 * Dialog button listener that finishes the activity whichever button was pressed, since the which
 * argument is ignored.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class FinishOnClickListener3 implements DialogInterface.OnClickListener {
    final Activitys_Duihuan_Pay_Activity activity;

    FinishOnClickListener3(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
