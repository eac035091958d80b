/*
 * Click handler for CompleteInfoActivity's dialog: it dismisses activity.dialog first and then
 * starts Activity_Register_Succeed_Duihuan, so the dialog is closed before the next screen opens.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;

class CompleteInfoDialogListener implements View.OnClickListener {
    final CompleteInfoActivity activity;

    CompleteInfoDialogListener(CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        Intent intent = new Intent(activity,
                Activity_Register_Succeed_Duihuan.class);
        activity.startActivity(intent);
    }
}
