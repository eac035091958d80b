/*
 * Click handler that dismisses the order screen's dialog field, the same dialog the cancel flow
 * closes after a successful cancel.
 */
package com.example.mtw.activity;

import android.view.View;

class OrderDialogDismissListener implements View.OnClickListener {
    private final OrderDetail_Activity activity;

    OrderDialogDismissListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
