/*
 * Reads the payment password from the dialog, digests it and hands it with the captured payment
 * values to the settlement activity.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.wechat_pay.Md5Util;

/**
 * Password confirm button click listener
 */
class DialogPayClickListener implements View.OnClickListener {
    final Settlement_Order_Activity activity;
    final EditText et_DialogPsw;
    final CustomLayoutDialog dialog;
    final String Moneytype;
    final String jine;
    final String mes;
    final String yingkouYue;

    DialogPayClickListener(Settlement_Order_Activity activity, EditText et_DialogPsw,
                            CustomLayoutDialog dialog, String Moneytype, String jine, String mes, String yingkouYue) {
        this.activity = activity;
        this.et_DialogPsw = et_DialogPsw;
        this.dialog = dialog;
        this.Moneytype = Moneytype;
        this.jine = jine;
        this.mes = mes;
        this.yingkouYue = yingkouYue;
    }

    @Override
    public void onClick(View v) {
        String psw = et_DialogPsw.getText().toString().trim();
        // A password that is empty after trim gives a toast and leaves the dialog open.
        if ("".equals(psw)) {
            activity.MToast("支付密码不能为空");
        } else {
            dialog.dismiss();
            byte[] pswByte = psw.getBytes();
            // The password bytes come from the platform default charset; the digest is upper-cased
            // before it is sent.
            String pswConvert = Md5Util.getMessageDigest(pswByte);
            // Payment is started only when the activity's source is 0; for any other source the
            // dialog just closes.
            if (activity.source == 0)
                activity.downFukuanData(pswConvert.toUpperCase(),
                        Moneytype, jine, mes, yingkouYue);
        }
    }
}
