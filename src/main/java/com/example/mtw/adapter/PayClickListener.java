/*
 * Starts payment for a row's order by running the adapter's pay check first; the payment screen
 * opens only if StockCheckListener2 sees success.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.N_Order_Bean;

class PayClickListener implements View.OnClickListener {

    final N_Order_Bean.ListEntity resEntity;
    final OrderListAdapter2 owner;

    PayClickListener(OrderListAdapter2 adapter, N_Order_Bean.ListEntity entity) {
        owner = adapter;
        resEntity = entity;
    }

    @Override
    public void onClick(View view) {
        owner.getStock(resEntity);
    }
}
