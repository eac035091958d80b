/*
 * Passes the order list adapter's cancel and delete taps, by list position, to the fragment, which
 * opens the matching confirmation dialog.
 */
package com.example.mtw.fragment;

import com.example.mtw.adapter.OrderClickListener;

class OrderActionListener implements OrderClickListener {
    final Order_Hotrab_Fragment fragment;

    OrderActionListener(Order_Hotrab_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void cancelOrderListener(int position) {
        fragment.showOrderCancelDialog(position);
    }

    @Override
    public void deleteOrderListener(int position) {
        fragment.showDeleteOrderDialog(position);
    }
}
