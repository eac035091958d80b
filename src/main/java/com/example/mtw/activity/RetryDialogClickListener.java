/*
 * Negative-button handler for the code 03 dialog in SettlementResponseListener; it only dismisses
 * the dialog and starts no request.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class RetryDialogClickListener implements DialogInterface.OnClickListener {
    final SettlementResponseListener parent;

    RetryDialogClickListener(SettlementResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
