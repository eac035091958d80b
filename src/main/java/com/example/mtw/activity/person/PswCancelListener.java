/*
 * Dismisses Withdraw_Activity's pswDialog on click, without calling tixian or changing other
 * activity state.
 */
package com.example.mtw.activity.person;

import android.view.View;

class PswCancelListener implements View.OnClickListener {
    final Withdraw_Activity activity;

    PswCancelListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pswDialog.dismiss();
    }
}
