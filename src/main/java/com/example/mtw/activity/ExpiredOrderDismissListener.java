package com.example.mtw.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

/**
 * Finishes the activity when the expired order dialog is confirmed
 */
class ExpiredOrderDismissListener implements OnSinglePositiveClickListener {
    final OrderValidityListener listener;

    ExpiredOrderDismissListener(OrderValidityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveClick() {
        listener.activity.finish();
    }
}
