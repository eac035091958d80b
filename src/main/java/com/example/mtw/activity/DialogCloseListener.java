/*
 * Single-button handler used by SettlementCheckResponseListener for its expired-order notice.
 * Pressing the button dismisses only the dialog instance it was built with, so each dialog needs
 * its own listener.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class DialogCloseListener implements OnSinglePositiveClickListener {
    final SettlementCheckResponseListener outer;
    private final SingleButtonDialog dialog;

    DialogCloseListener(SettlementCheckResponseListener outer, SingleButtonDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }
}
