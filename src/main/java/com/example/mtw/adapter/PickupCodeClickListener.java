/*
 * Opens a dialog for entering a redemption code for one prize winner. The dialog's confirm button
 * gets a VerifyCodeClickListener, which passes the code, the dialog and the winner's id on to the
 * screen's callback.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.bean.PrizeWinner;
import com.example.mtw.customview.dialog.CustomLayoutDialog;

class PickupCodeClickListener implements View.OnClickListener {
    /**
     * These fields are package-visible so VerifyCodeClickListener can read the adapter's callback
     * and the winner's id.
     */
    final PrizeWinner prizeWinner;
    final ShakeDetailAdapter adapter;


    PickupCodeClickListener(ShakeDetailAdapter shakeDetailAdapter, PrizeWinner prize) {
        this.adapter = shakeDetailAdapter;
        this.prizeWinner = prize;
    }

    @Override
    public void onClick(View v) {
        // A tap that fails the fast-click check opens no dialog.
        if (!adapter.fastClickContorl()) {
            CustomLayoutDialog customDialog = new CustomLayoutDialog(adapter.context, R.layout.store_check_pickup_code_dialog);
            customDialog.setCancelable(true);
            EditText et = (EditText) customDialog.findViewById(R.id.et_authCode);
            et.setHint("请输入兑换验证码");
            ((TextView) customDialog.findViewById(R.id.tv_check)).setText("验证兑换码");
            ((TextView) customDialog.findViewById(R.id.tv_check)).setOnClickListener(new VerifyCodeClickListener(this, et, customDialog));
            customDialog.show();
        }
    }
}
