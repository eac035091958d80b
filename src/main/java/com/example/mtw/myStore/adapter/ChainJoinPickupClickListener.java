/*
 * Opens the pickup-code dialog for one paid chain-join order. The confirm button tv_check gets a
 * ChainJoinPickupConfirmListener holding this listener and the dialog, which is how the confirm
 * step later reaches both the adapter and this order.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.bean.OrderPlayerEntry;

class ChainJoinPickupClickListener implements View.OnClickListener {
    final ChainJoinOrderAdapter adapter;
    final OrderPlayerEntry listBean;

    ChainJoinPickupClickListener(ChainJoinOrderAdapter adapter, OrderPlayerEntry listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        CustomLayoutDialog customDialog = new CustomLayoutDialog(adapter.context, R.layout.store_check_pickup_code_dialog);
        customDialog.findViewById(R.id.tv_check).setOnClickListener(new ChainJoinPickupConfirmListener(this, customDialog));
        customDialog.show();
    }
}
