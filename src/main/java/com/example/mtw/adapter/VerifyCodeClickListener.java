/*
 * Handles the confirm button of the redemption code dialog. It trims the entered code and, when
 * the code is non-empty and a listener is set, passes the code, the dialog and the winner's id to
 * presentRefrigerator.
 */
package com.example.mtw.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ToastManager;

class VerifyCodeClickListener implements View.OnClickListener {
    private final EditText et_duihuan;
    private final CustomLayoutDialog customDialog;
    private final PickupCodeClickListener pickupListener;


    VerifyCodeClickListener(PickupCodeClickListener pickupCodeClickListener, EditText et, CustomLayoutDialog customDialog2) {
        this.pickupListener = pickupCodeClickListener;
        this.et_duihuan = et;
        this.customDialog = customDialog2;
    }

    @Override
    public void onClick(View v) {
        String duihuanma = et_duihuan.getText().toString().trim();
        if (pickupListener.adapter.onShakeListRefreshListener != null && !TextUtils.isEmpty(duihuanma)) {
            // The dialog is passed on still open; this listener does not dismiss it.
            pickupListener.adapter.onShakeListRefreshListener.presentRefrigerator(duihuanma, customDialog, pickupListener.prizeWinner.getId());
        } else if (TextUtils.isEmpty(duihuanma)) {
            ToastManager.showToast("请填写兑换码");
        }
    }
}
