/*
 * Closes the given settlement dialog when clicked. It keeps a reference to the activity but does
 * nothing else with it.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

/**
 * Dismiss dialog button click listener
 */
class DialogCancelClickListener implements View.OnClickListener {
    final Settlement_Order_Activity activity;
    final CustomLayoutDialog dialog;

    DialogCancelClickListener(Settlement_Order_Activity activity, CustomLayoutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
