/*
 * When the watched dialog is dismissed, this calls onFinish and then cancel on the activity's mc,
 * and skips both while mc is null.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

class WithdrawDismissListener implements DialogInterface.OnDismissListener {
    final Withdraw_Activity activity;

    WithdrawDismissListener(Withdraw_Activity activity) {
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
