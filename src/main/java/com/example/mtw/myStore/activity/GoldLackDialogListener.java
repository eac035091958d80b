/*
 * Positive-button handler of the gold shortage dialog. It starts Activity_Store_Main from the
 * K_Activity held by the GiftResponseListener that created it.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;
import android.content.Intent;

class GoldLackDialogListener implements android.content.DialogInterface.OnClickListener {
    final GiftResponseListener listener;

    GoldLackDialogListener(GiftResponseListener giftresponselistener) {
        listener = giftresponselistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        android.content.Intent intent = new Intent(listener.activity, Activity_Store_Main.class);
        listener.activity.startActivity(intent);
    }
}
