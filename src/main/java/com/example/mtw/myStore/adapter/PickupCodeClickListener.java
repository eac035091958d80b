/*
 * Opens the pickup-code dialog for one paid signup order; it is the SignupAdapter counterpart of
 * the chain-join flow. The confirm button gets a PickupCodeConfirmListener that carries this
 * listener and the dialog, which gives the confirm step both the adapter and this order.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.myStore.bean.PlayerOrder;

class PickupCodeClickListener implements View.OnClickListener {
    final SignupAdapter adapter;
    final PlayerOrder listBean;

    PickupCodeClickListener(SignupAdapter adapter, PlayerOrder listBean) {
        this.adapter = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View v) {
        CustomLayoutDialog customDialog = new CustomLayoutDialog(adapter.context, R.layout.store_check_pickup_code_dialog);
        customDialog.findViewById(R.id.tv_check).setOnClickListener(new PickupCodeConfirmListener(this, customDialog));
        customDialog.show();
    }
}
