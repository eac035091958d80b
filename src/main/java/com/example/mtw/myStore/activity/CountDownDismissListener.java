/*
 * When its dialog is dismissed, stops the activity's mc countdown if there is one. It runs
 * onFinish first so the finished state applies at once, then cancels it.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class CountDownDismissListener implements DialogInterface.OnDismissListener {
    final Activitys_Duihuan_Pay_Activity activity;

    CountDownDismissListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(activity.mc!=null)
        {
            activity.mc.onFinish();
            activity.mc.cancel();
        }
    }
}
