/*
 * Sends the delete for one order when the positive button of the confirmation dialog is pressed.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.dialog.OnPositiveClickListener;

/**
 * Confirms an order deletion in Order_Normal_Fragment.
 */
class OrderNormalDeletePositiveListener implements OnPositiveClickListener {
    final Order_Normal_Fragment fragment;

    final int id;

    OrderNormalDeletePositiveListener(Order_Normal_Fragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onPositiveClick() {
        // An empty reason and action 1 request a delete. Nothing here closes deleteDialog;
        // OrderNormalActionResponseListener dismisses it after a successful delete.
        fragment.cancelOrder("", id, 1);
    }
}
