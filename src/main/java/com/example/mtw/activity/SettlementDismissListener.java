/*
 * When the settlement dialog is dismissed, this calls onFinish() and then cancel() on the
 * activity's mc, so the finish work runs even though it is stopped early; a null mc is skipped.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * 结算订单对话框关闭监听器
 */
class SettlementDismissListener implements DialogInterface.OnDismissListener {
    private final Settlement_Order_Activity settlementActivity;

    SettlementDismissListener(Settlement_Order_Activity activity) {
        this.settlementActivity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (settlementActivity.mc != null) {
            settlementActivity.mc.onFinish();
            settlementActivity.mc.cancel();
        }
    }
}
