package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class CountdownDismissListener implements DialogInterface.OnDismissListener {
    final Activity_Caiwu_Tixianxxx activity;

    CountdownDismissListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // mc may be null here, so it is checked first. onFinish runs before cancel so its finish
        // steps still happen.
        if (activity.mc != null) {
            activity.mc.onFinish();
            activity.mc.cancel();
        }
    }
}
