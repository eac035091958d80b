/*
 * Closes the given dialog and then asks the activity to show its reset dialog, so only the reset
 * dialog is left open.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ResetDialogClickListener2 implements View.OnClickListener {
    private final Activity_Jinbiyewu activity;
    private final CustomLayoutDialog dialog;

    ResetDialogClickListener2(Activity_Jinbiyewu activity, CustomLayoutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showResetDialog();
    }
}
