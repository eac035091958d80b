/*
 * Click handler that closes the receive hint dialog passed in at construction; it closes only that
 * dialog and changes nothing else on the order screen.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ReceiveHintDismissListener implements View.OnClickListener {
    private final OrderDetail_Activity activity;
    private final CustomLayoutDialog hintDialog;

    ReceiveHintDismissListener(OrderDetail_Activity activity, CustomLayoutDialog hintDialog) {
        this.activity = activity;
        this.hintDialog = hintDialog;
    }

    @Override
    public void onClick(View v) {
        hintDialog.dismiss();
    }
}
