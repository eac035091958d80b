/*
 * Positive-button handler for the dialog SettlementResponseListener shows on code 03: it dismisses
 * that dialog and then asks the settlement activity to show its reset dialog.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class ForgetPswDialogListener implements DialogInterface.OnClickListener {
    final SettlementResponseListener parent;

    ForgetPswDialogListener(SettlementResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.showResetDialog();
    }
}
