/*
 * Positive-button handler for the expired-order dialog that FreightCheckResponseListener builds;
 * pressing it only dismisses that dialog and starts nothing else.
 */
package com.example.mtw.adapter;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;
import com.example.mtw.customview.dialog.SingleButtonDialog;

class ExpiredDialogListener implements OnSinglePositiveClickListener {
    final FreightCheckResponseListener freightListener;
    final SingleButtonDialog dialog;

    ExpiredDialogListener(FreightCheckResponseListener freightListener, SingleButtonDialog dialog) {
        this.freightListener = freightListener;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }
}
