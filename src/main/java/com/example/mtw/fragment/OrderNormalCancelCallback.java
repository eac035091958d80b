/*
 * Maps the order adapter's cancel and delete taps in Order_Normal_Fragment to dialogs: a reason
 * dialog for cancel and a confirmation dialog for delete.
 */
package com.example.mtw.fragment;

import com.example.mtw.adapter.OrderClickListener;

/**
 * Routes order list actions of Order_Normal_Fragment.
 */
class OrderNormalCancelCallback implements OrderClickListener {
    final Order_Normal_Fragment fragment;

    OrderNormalCancelCallback(Order_Normal_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancelOrderListener(int id) {
        fragment.showOrderCancelDialog(id);
    }

    @Override
    public void deleteOrderListener(int id) {
        // Unlike the NoPay list, delete is not sent at once; it waits for
        // OrderNormalDeletePositiveListener.
        fragment.showDeleteOrderDialog(id);
    }
}
