/*
 * Click handler that opens the withdraw screen's reset-password dialog through showResetDialog; it
 * holds nothing but the activity.
 */
package com.example.mtw.activity.person;

import android.view.View;

class ResetDialogClickListener implements View.OnClickListener {
    final Withdraw_Activity activity;

    ResetDialogClickListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showResetDialog();//重置密码弹窗
    }
}
