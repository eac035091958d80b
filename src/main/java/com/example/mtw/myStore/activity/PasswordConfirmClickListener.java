/*
 * Confirms the payment-password dialog. Blank or whitespace-only input shows a toast and keeps the
 * dialog open. Otherwise the dialog closes and the upper-cased MD5 digest of the trimmed password
 * goes to the activity's yuePay.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ToastManager;
import com.example.mtw.wechat_pay.Md5Util;

class PasswordConfirmClickListener implements View.OnClickListener {
    private final Activity_Jinbiyewu activity;
    private final EditText et_DialogPsw;
    private final CustomLayoutDialog dialog;

    PasswordConfirmClickListener(Activity_Jinbiyewu activity, EditText et_DialogPsw, CustomLayoutDialog dialog) {
        this.activity = activity;
        this.et_DialogPsw = et_DialogPsw;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String pass = et_DialogPsw.getText().toString().trim();
        if ("".equals(pass)) {
            ToastManager.showToast("支付密码不能为空");
        } else {
            dialog.dismiss();
            // getBytes uses the platform default charset to turn the password into bytes.
            String value = Md5Util.getMessageDigest(pass.getBytes());
            activity.yuePay(value.toUpperCase());
        }
    }
}
