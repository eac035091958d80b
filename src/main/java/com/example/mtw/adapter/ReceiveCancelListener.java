/*
 * Cancel handler for the confirm-receipt dialog; it closes the dialog without sending any request,
 * so the order stays as it was.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ReceiveCancelListener implements View.OnClickListener {
    final SettlementClickListener settlementListener;
    final CustomLayoutDialog dialog;

    ReceiveCancelListener(SettlementClickListener settlementListener, CustomLayoutDialog dialog) {
        this.settlementListener = settlementListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
