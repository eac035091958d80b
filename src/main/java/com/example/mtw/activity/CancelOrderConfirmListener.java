/*
 * Positive-button handler that runs the order screen's cancelOrder with an empty reason and action
 * type 1, unlike the reason-based cancel button, which passes 2.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnPositiveClickListener;

class CancelOrderConfirmListener implements OnPositiveClickListener {
    private final OrderDetail_Activity activity;
    private final int id;

    CancelOrderConfirmListener(OrderDetail_Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onPositiveClick() {
        activity.cancelOrder("", id, 1);
    }
}
