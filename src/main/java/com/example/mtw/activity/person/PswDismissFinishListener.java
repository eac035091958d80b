package com.example.mtw.activity.person;

import android.content.DialogInterface;

class PswDismissFinishListener implements DialogInterface.OnDismissListener {
    final PswManager_Activity activity;

    PswDismissFinishListener(PswManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
