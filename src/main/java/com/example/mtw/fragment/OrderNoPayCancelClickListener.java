/*
 * Sends the cancel request for one order once a cancel reason has been picked in the fragment's
 * dialog.
 */
package com.example.mtw.fragment;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.util.ToastManager;

/**
 * Confirms an order cancellation in Order_NoPay_Fragment.
 */
class OrderNoPayCancelClickListener implements View.OnClickListener {
    final Order_NoPay_Fragment fragment;

    /**
     * The order id is captured when the dialog is built, so each dialog cancels only its own
     * order.
     */
    final int id;

    OrderNoPayCancelClickListener(Order_NoPay_Fragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and "" as no reason, so the request is blocked until
        // a radio button has set fragment.reason.
        if (TextUtils.isEmpty(fragment.reason)) {
            ToastManager.showToast("请选择取消订单原因");
        } else {
            fragment.cancelOrder(fragment.reason, id, 2);
        }
    }
}
