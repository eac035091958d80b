/*
 * When the dialog it is attached to is dismissed, it calls onFinish() and then cancel() on
 * activity.mc, skipping both while mc is still null.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class WaitingDialogDismissListener implements DialogInterface.OnDismissListener {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    WaitingDialogDismissListener(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.mc != null) {
            activity.mc.onFinish();
            activity.mc.cancel();
        }
    }
}
