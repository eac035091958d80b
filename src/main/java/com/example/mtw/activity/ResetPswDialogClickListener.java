/*
 * Dismisses the given custom dialog first and then opens the activity's password reset dialog, so
 * the two never show together.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

/**
 * Reset password button click listener for settlement order
 */
class ResetPswDialogClickListener implements View.OnClickListener {
    final Settlement_Order_Activity activity;
    final CustomLayoutDialog dialog;

    ResetPswDialogClickListener(Settlement_Order_Activity activity, CustomLayoutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showResetDialog();
    }
}
