/*
 * Maps the order adapter's cancel and delete taps in Order_NoPay_Fragment onto fragment actions.
 */
package com.example.mtw.fragment;

import com.example.mtw.adapter.OrderClickListener;

/**
 * Routes order list actions of Order_NoPay_Fragment.
 */
class OrderNoPayCancelCallback implements OrderClickListener {
    final Order_NoPay_Fragment fragment;

    OrderNoPayCancelCallback(Order_NoPay_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancelOrderListener(int id) {
        fragment.showOrderCancelDialog(id);
    }

    @Override
    public void deleteOrderListener(int id) {
        // Delete goes straight to cancelOrder with an empty reason and action 1, without a
        // confirmation dialog.
        fragment.cancelOrder("", id, 1);
    }
}
