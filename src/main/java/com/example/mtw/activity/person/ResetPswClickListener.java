/*
 * Click handler that closes the current CustomLayoutDialog and then asks OrderZhiFu_Activity to
 * show its reset dialog.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ResetPswClickListener implements View.OnClickListener {
    final OrderZhiFu_Activity activity;
    final CustomLayoutDialog dialog;

    ResetPswClickListener(OrderZhiFu_Activity orderZhiFu_Activity, CustomLayoutDialog customLayoutDialog) {
        this.activity = orderZhiFu_Activity;
        this.dialog = customLayoutDialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the two dialogs are never open at the same time.
        this.dialog.dismiss();
        this.activity.showResetDialog();
    }
}
