/*
 * On every dismissal of the dialog it is attached to, calls the activity's getShengyuJinbi, so
 * that refresh runs however the dialog was closed.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ChongZhiDialogDismissListener implements DialogInterface.OnDismissListener {
    final Activitys_Duihuan_Pay_Activity activity;

    ChongZhiDialogDismissListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        activity.getShengyuJinbi();
    }
}
