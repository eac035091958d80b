/*
 * Dismisses Withdraw_Activity's dialog when clicked and changes nothing else in the activity.
 */
package com.example.mtw.activity.person;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final Withdraw_Activity activity;

    CancelClickListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
