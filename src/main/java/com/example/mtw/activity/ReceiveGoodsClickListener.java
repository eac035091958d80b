/*
 * Click handler that calls OrderDetail_Activity.shouhuo with the num it was built with, then
 * dismisses the CustomLayoutDialog it was given.
 */
package com.example.mtw.activity;

import android.view.View;

import com.example.mtw.customview.dialog.CustomLayoutDialog;

class ReceiveGoodsClickListener implements View.OnClickListener {
    private final OrderDetail_Activity activity;
    private final String num;
    private final CustomLayoutDialog shouhuoHintDialog;

    ReceiveGoodsClickListener(OrderDetail_Activity activity,
                              String num,
                              CustomLayoutDialog shouhuoHintDialog) {
        this.activity = activity;
        this.num = num;
        this.shouhuoHintDialog = shouhuoHintDialog;
    }

    @Override
    public void onClick(View v) {
        // shouhuo runs before the dismiss, so the dialog stays up until that call returns.
        activity.shouhuo(num);
        shouhuoHintDialog.dismiss();
    }
}
