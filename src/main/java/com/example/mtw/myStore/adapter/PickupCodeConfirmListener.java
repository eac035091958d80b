/*
 * Sends the code from et_authCode and the order's getOrderNum value to
 * SignupAdapter.UpdateStateFinish. The dialog is handed over rather than closed, so it stays open
 * after a wrong code and closes only on a 00 reply.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

class PickupCodeConfirmListener implements View.OnClickListener {
    final PickupCodeClickListener clickListener;
    final CustomLayoutDialog customDialog;

    PickupCodeConfirmListener(PickupCodeClickListener clickListener, CustomLayoutDialog customDialog) {
        this.clickListener = clickListener;
        this.customDialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.adapter.UpdateStateFinish(((EditText) customDialog.findViewById(R.id.et_authCode)).getText().toString(), clickListener.listBean.getOrderNum(), customDialog);
    }
}
