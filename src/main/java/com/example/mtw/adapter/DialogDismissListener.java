/*
 * When a dialog is dismissed, clears PrizeListAdapter.customDialog so the adapter stops holding
 * that dialog instance.
 */
package com.example.mtw.adapter;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    final PrizeListAdapter adapter;

    DialogDismissListener(PrizeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        adapter.customDialog = null;
    }
}
