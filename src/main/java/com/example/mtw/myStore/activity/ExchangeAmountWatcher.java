/*
 * Keeps the exchange dialog's RMB field in step with the coin amount being typed. It caps that
 * amount at 8 characters and reaches both fields through the dialog listener chain to the
 * activity.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ExchangeAmountWatcher implements TextWatcher {
    private final ShowExchangeDialogListener showListener;

    ExchangeAmountWatcher(ShowExchangeDialogListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().trim().equals("")) {
            // A ninth character drops the final character and moves the cursor to the end; that
            // setText runs onTextChanged again with 8 characters.
            if (s.length() > 8) {
                showListener.exchangeListener.activity.et_DuihuanjinbiShuliang.setText(s.subSequence(0, s.length() - 1));
                showListener.exchangeListener.activity.et_DuihuanjinbiShuliang.setSelection(s.length() - 1);
            } else {
                // Ten coins make one yuan with integer division, so 125 coins show 12.
                showListener.exchangeListener.activity.et_KeDuihuanRMB.setText("" + (Integer.parseInt(s.toString()) / 10));
            }
        } else {
            showListener.exchangeListener.activity.et_KeDuihuanRMB.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
