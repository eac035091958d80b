/*
 * Button handler for the recharge success dialog. It closes the payment-method dialog and the
 * custom dialog, reaching the activity through the result handler; the null checks skip any dialog
 * that was never created.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class RechargeSuccessClickListener implements OnSinglePositiveClickListener {
    final AlipayResultHandler handler;

    RechargeSuccessClickListener(AlipayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPositiveClick() {
        if (handler.activity.goumaijinbi_xuanzhefangshi_Dialog != null) {
            handler.activity.goumaijinbi_xuanzhefangshi_Dialog.dismiss();
        }
        if (handler.activity.customDialog != null) {
            handler.activity.customDialog.dismiss();
        }
    }
}
