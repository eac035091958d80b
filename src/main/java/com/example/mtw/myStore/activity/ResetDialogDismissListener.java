package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ResetDialogDismissListener implements DialogInterface.OnDismissListener {
    final Activity_Caiwu_Tixianxxx activity;

    ResetDialogDismissListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // sendCodeTimer may be null here, so it is checked first. onFinish runs before cancel so its finish
        // steps still happen.
        if (activity.sendCodeTimer != null) {
            activity.sendCodeTimer.onFinish();
            activity.sendCodeTimer.cancel();
        }
    }
}
