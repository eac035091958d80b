/*
 * Confirm button of the pay-password dialog. It trims the input and toasts if it is empty.
 * Otherwise it closes the dialog, digests the password with Md5Util, upper-cases the result and
 * passes it to activity.yuePay.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ToastManager;
import com.example.mtw.wechat_pay.Md5Util;

/**
 * Password confirmation button click listener
 */
class PayPasswordConfirmListener implements View.OnClickListener {
    final Activitys_Duihuan_Pay_Activity activity;
    final EditText et_DialogPsw;
    final CustomLayoutDialog dialog;

    PayPasswordConfirmListener(Activitys_Duihuan_Pay_Activity activity, EditText et_DialogPsw, CustomLayoutDialog dialog) {
        this.activity = activity;
        this.et_DialogPsw = et_DialogPsw;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String password = et_DialogPsw.getText().toString().trim();

        if ("".equals(password))
            ToastManager.showToast("支付密码不能为空");
        else {
            dialog.dismiss();
            // getBytes uses the platform default charset, which on Android is UTF-8, so non-ASCII
            // passwords are digested as UTF-8 bytes.
            String signBefore = Md5Util.getMessageDigest(password.getBytes());
            // The server receives the digest in capitals; for example, "ab12" becomes "AB12".
            String sign = signBefore.toUpperCase();
            activity.yuePay(sign);
        }
    }
}
