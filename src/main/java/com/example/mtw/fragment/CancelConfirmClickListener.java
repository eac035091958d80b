/*
 * Confirms the cancelling of order id with the reason picked in the fragment's radio group. With
 * no reason chosen it only shows a prompt; otherwise it calls cancelOrder with type 2.
 */
package com.example.mtw.fragment;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.util.ToastManager;

class CancelConfirmClickListener implements View.OnClickListener {
    final Order_Hotrab_Fragment fragment;
    final int id;

    CancelConfirmClickListener(Order_Hotrab_Fragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(fragment.reason)) {
            ToastManager.showToast("请选择取消订单原因");
        } else {
            fragment.cancelOrder(fragment.reason, id, 2);
        }
    }
}
