package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class VipCenterDismissListener implements DialogInterface.OnDismissListener {
    final Activity_VIP_Center activity;

    VipCenterDismissListener(Activity_VIP_Center acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Clearing mc after finishing it makes a second dismissal do nothing.
        if (activity.mc != null) {
            activity.mc.onFinish();
            activity.mc.cancel();
            activity.mc = null;
        }
    }
}
