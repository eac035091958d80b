/*
 * Positive-button handler reached through the CashOutResponseListener it holds. It closes that
 * activity's single-button, main and password dialogs, reloads the shop balance and bank details,
 * and clears the withdrawal amount field.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

class WithdrawPswConfirmListener implements OnSinglePositiveClickListener {
    final CashOutResponseListener listener;

    WithdrawPswConfirmListener(CashOutResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveClick() {
        listener.activity.singledialog.dismiss();
        listener.activity.dialog.dismiss();
        listener.activity.pswDialog.dismiss();
        // Balance and bank details are fetched again so the screen shows fresh values once the
        // dialogs close.
        listener.activity.getShopBalance();
        listener.activity.getUserBank();
        listener.activity.et_withdrawCount.setText("");
    }
}
