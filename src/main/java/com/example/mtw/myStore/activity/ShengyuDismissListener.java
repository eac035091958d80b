package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ShengyuDismissListener implements DialogInterface.OnDismissListener {
    final Activitys_Duihuan_Pay_Activity activity;

    ShengyuDismissListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        activity.getShengyuJinbi();
    }
}
