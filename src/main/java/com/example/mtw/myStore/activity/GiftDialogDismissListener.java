/*
 * On dialog dismissal the activity's name is reset to an empty string, and mc, when it is set,
 * gets onFinish and then cancel.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class GiftDialogDismissListener implements DialogInterface.OnDismissListener {
    final Activity_Jinbiyewu activity;

    GiftDialogDismissListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.name = "";
        if (this.activity.mc != null) {
            this.activity.mc.onFinish();
            this.activity.mc.cancel();
        }
    }
}
