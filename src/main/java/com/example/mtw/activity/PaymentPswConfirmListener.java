/*
 * Confirm-button handler for the payment password dialog. It holds the dialog's moneyType, amount,
 * message and yingkouBalance, rejects a blank password, and otherwise closes the dialog and passes
 * the upper-cased MD5 digest of the password, with those values, to downFukuanData.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.wechat_pay.Md5Util;

class PaymentPswConfirmListener implements View.OnClickListener {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;
    final EditText passwordEditText;
    final CustomLayoutDialog dialog;
    final String moneyType;
    final String amount;
    final String message;
    final String yingkouBalance;

    PaymentPswConfirmListener(Xiaofei_Quanfan_Settlement_Order_Activity activity, EditText passwordEditText, CustomLayoutDialog dialog, String moneyType, String amount, String message, String yingkouBalance) {
        this.activity = activity;
        this.passwordEditText = passwordEditText;
        this.dialog = dialog;
        this.moneyType = moneyType;
        this.amount = amount;
        this.message = message;
        this.yingkouBalance = yingkouBalance;
    }

    @Override
    public void onClick(View v) {
        String passWord = passwordEditText.getText().toString().trim();
        // Trimming first means a password made only of spaces counts as empty; the dialog then
        // stays open for another try.
        if ("".equals(passWord)) {
            activity.MToast("支付密码不能为空" );
        }  else {
            dialog.dismiss();
            // MD5 digest of the entered password, sent in upper case
            String pwd_md5 = Md5Util.getMessageDigest(passWord.getBytes());

            // Only source 0 submits; for any other source the dialog is already closed and nothing
            // is sent.
            if (activity.source == 0) {
                activity.downFukuanData(pwd_md5.toUpperCase(), moneyType, amount, message, yingkouBalance);

            }
        }
    }
}
