/*
 * Handles taps on an order row's secondary button, forwarding the order id to the adapter's
 * OrderClickListener as a cancel request.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.N_Order_Bean;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderListAdapter orderListAdapter;
    final Object holder;
    final N_Order_Bean.ListEntity entity;

    CancelOrderClickListener(OrderListAdapter orderListAdapter, Object holder, N_Order_Bean.ListEntity entity) {
        this.orderListAdapter = orderListAdapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The label check means the tap acts only while the button reads 取消订单, the text
        // bindViewData sets for pending-payment orders.
        if (((OrderListAdapter.OrderActionHolder) holder).btn_toWuliuOrDelete.getText().toString().equals("取消订单")) {
            // Until setOrderClickListener is called this is null, and the tap does nothing.
            if (orderListAdapter.clickListener != null) {
                orderListAdapter.clickListener.cancelOrderListener(entity.getId());
            }
        }
    }
}
