/*
 * Runs when the set-bank result dialog is confirmed. It closes the result, main and password
 * dialogs, re-requests the balance and user bank, and clears the amount field.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.dialog.OnSinglePositiveClickListener;

/**
 * 设置提现银行后    更新余额
 */
class SingleDialogPositiveListener implements OnSinglePositiveClickListener {
    final SetBankResponseListener listener;

    SingleDialogPositiveListener(SetBankResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositiveClick() {
        listener.activity.singledialog.dismiss();
        listener.activity.dialog.dismiss();
        listener.activity.pswDialog.dismiss();
        // 再去向服务器发请求获取余额
        listener.activity.getYue();
        listener.activity.getUserBank();
        listener.activity.et_withdrawCount.setText("");
    }
}
