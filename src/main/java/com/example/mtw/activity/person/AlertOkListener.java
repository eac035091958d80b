/*
 * The confirm button of the leave-recharge dialog; clicking it finishes Recharge_Activity.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

/**
 * 退出充值
 */
class AlertOkListener implements DialogInterface.OnClickListener {
    final Recharge_Activity activity;

    AlertOkListener(Recharge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
