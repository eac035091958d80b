/*
 * Runs whenever the update-succeeded dialog closes, including through the confirm button's
 * dismiss, and reloads profile data with showView and 0.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class UpdateSucceedDismissListener implements DialogInterface.OnDismissListener {
    private final ZiliaoUpdateResponseListener parent;

    UpdateSucceedDismissListener(ZiliaoUpdateResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.activity.downZiliao(parent.activity.showView, 0);
    }
}
