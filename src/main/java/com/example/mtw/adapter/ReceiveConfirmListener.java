/*
 * Confirm handler for the confirm-receipt dialog: it sends the receipt request for the tapped
 * order through OrderListAdapter.shouhuo, then closes the dialog.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ReceiveConfirmListener implements View.OnClickListener {
    final SettlementClickListener settlementListener;
    final CustomLayoutDialog dialog;

    ReceiveConfirmListener(SettlementClickListener settlementListener, CustomLayoutDialog dialog) {
        this.settlementListener = settlementListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // shouhuo only queues the request, so the dialog closes before the server replies.
        settlementListener.orderListAdapter.shouhuo(settlementListener.entity, ((OrderListAdapter.OrderActionHolder) settlementListener.holder).btn_toSettlement);
        dialog.dismiss();
    }
}
