/*
 * Unchecks both withdrawal-method radio buttons when the dialog closes, so the next selection goes
 * through the checked-change checks again.
 */
package com.example.mtw.activity.person;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final Withdraw_Activity activity;

    DialogDismissListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.rb_withdraw_Card.setChecked(false);
        activity.rb_withdraw_Ali.setChecked(false);
    }
}
