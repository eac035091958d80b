/*
 * Calls the activity's showEditPswDialog on click and does not dismiss the current dialog itself.
 */
package com.example.mtw.activity.person;

import android.view.View;

class SureClickListener implements View.OnClickListener {
    final Withdraw_Activity activity;

    SureClickListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEditPswDialog();
    }
}
