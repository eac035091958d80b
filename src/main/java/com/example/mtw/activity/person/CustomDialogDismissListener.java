/*
 * Click handler for a button inside a CustomLayoutDialog; tapping it closes that dialog.
 */
package com.example.mtw.activity.person;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class CustomDialogDismissListener implements View.OnClickListener {
    final AddressItemClickListener owner;
    final CustomLayoutDialog customDialog;

    CustomDialogDismissListener(AddressItemClickListener owner, CustomLayoutDialog customDialog) {
        this.owner = owner;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        customDialog.dismiss();
    }
}
