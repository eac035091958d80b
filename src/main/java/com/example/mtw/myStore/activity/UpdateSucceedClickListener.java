/*
 * Confirm button of the update-succeeded dialog. It reloads profile data with showView and 0, then
 * closes the dialog.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class UpdateSucceedClickListener implements View.OnClickListener {
    private final ZiliaoUpdateResponseListener parent;
    private final CustomLayoutDialog updateDialog;

    UpdateSucceedClickListener(ZiliaoUpdateResponseListener parent, CustomLayoutDialog updateDialog) {
        this.parent = parent;
        this.updateDialog = updateDialog;
    }

    @Override
    public void onClick(View v) {
        parent.activity.downZiliao(parent.activity.showView, 0);
        // dismiss() also fires UpdateSucceedDismissListener, which calls downZiliao(showView, 0),
        // so a confirm click reaches that load twice.
        updateDialog.dismiss();
    }
}
