/*
 * Submits the code typed into et_authCode, together with this order's number, to
 * ChainJoinOrderAdapter.UpdateStateFinish. The dialog is passed along rather than closed here, so
 * it stays open after a wrong code and closes only on a 00 response.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ChainJoinPickupConfirmListener implements View.OnClickListener {
    final ChainJoinPickupClickListener clickListener;
    final CustomLayoutDialog customDialog;

    ChainJoinPickupConfirmListener(ChainJoinPickupClickListener clickListener, CustomLayoutDialog customDialog) {
        this.clickListener = clickListener;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.adapter.UpdateStateFinish(((EditText) customDialog.findViewById(R.id.et_authCode)).getText().toString(), clickListener.listBean.getOrder().getNum(), customDialog);
    }
}
