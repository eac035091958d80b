/*
 * Dialog click handler that finishes the Activity_Chongzhi_Result screen whenever any dialog
 * button is pressed, whichever one it was.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ChongzhiResultDismissListener implements DialogInterface.OnClickListener {
    final Activity_Chongzhi_Result activity;

    ChongzhiResultDismissListener(Activity_Chongzhi_Result activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
