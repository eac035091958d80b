/*
 * Click listener that closes the given dialog before calling activity.showResetDialog, so the
 * reset dialog replaces it rather than opening on top of it.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ResetDialogClickListener3 implements View.OnClickListener {
    final Activitys_Duihuan_Pay_Activity activity;
    final CustomLayoutDialog dialog;

    ResetDialogClickListener3(Activitys_Duihuan_Pay_Activity activity, CustomLayoutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showResetDialog();
    }
}
