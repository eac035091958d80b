/*
 * Withdraw button on the exchange success dialog. It closes that dialog and the activity's
 * exchange dialog, clears customDialog and opens Activity_Caiwu_Tixianxxx.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.customview.dialog.OnNegativeClickListener;

class WithdrawNavigateListener implements OnNegativeClickListener {
    private final ExchangeResponseListener exchangeListener;
    private final DoubleButtonDialog dialog;

    WithdrawNavigateListener(ExchangeResponseListener exchangeListener, DoubleButtonDialog dialog) {
        this.exchangeListener = exchangeListener;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
        exchangeListener.activity.customDialog.dismiss();
        // After this customDialog is null, so any later code that dismisses it must set or check
        // it first.
        exchangeListener.activity.customDialog = null;
        exchangeListener.activity.startActivity(new Intent(exchangeListener.activity, Activity_Caiwu_Tixianxxx.class));
    }
}
