/*
 * Confirm-button handler for the payment-password dialog. It trims the entered password and
 * rejects an empty one with a toast. Otherwise it closes the dialog and calls createSerialNumber
 * with the password, the fixed value "3", the order type and the amount.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class PswConfirmClickListener implements View.OnClickListener {
    final OrderZhiFu_Activity activity;
    final EditText et_DialogPsw;
    final CustomLayoutDialog dialog;
    final String type;
    final String mmoney;

    PswConfirmClickListener(OrderZhiFu_Activity orderZhiFu_Activity, EditText editText, CustomLayoutDialog customLayoutDialog, String orderType, String money) {
        this.activity = orderZhiFu_Activity;
        this.et_DialogPsw = editText;
        this.dialog = customLayoutDialog;
        this.type = orderType;
        this.mmoney = money;
    }

    @Override
    public void onClick(View view) {
        String psw = this.et_DialogPsw.getText().toString().trim();
        // A password made only of spaces trims to empty and is rejected here. The dialog stays
        // open so the user can type again.
        if ("".equals(psw)) {
            this.activity.toast("支付密码不能为空");
            return;
        }
        this.dialog.dismiss();
        this.activity.createSerialNumber(psw, "3", this.type, this.mmoney);
    }
}
