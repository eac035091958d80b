/*
 * Finishes PswManager_Activity whenever the reset dialog is dismissed, whether by a button, the
 * back key or a dismiss() call.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

class ResetDialogDismissListener implements DialogInterface.OnDismissListener {
    final PswManager_Activity activity;

    ResetDialogDismissListener(PswManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
