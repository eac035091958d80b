/*
 * Text watcher that the recharge radio listener attaches to the free-amount field. While the field
 * holds text, it shows how many coins that amount yields. When the field is empty, it hides the
 * hint.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.math.BigInteger;

class CoinAmountTextWatcher implements TextWatcher {
    final RechargeRadioCheckedListener listener;

    CoinAmountTextWatcher(RechargeRadioCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field hides the hint, so clearing the amount removes a stale coin count.
        if (!"".equals(s.toString())) {
            listener.activity.tv_chongzhi_hint.setVisibility(View.VISIBLE);
            // The division truncates. For example, 30 gives 3000 / 15 = 200 coins, and 10
            // gives 1000 / 15 = 66.
            BigInteger c = new BigInteger(s.toString()).multiply(BigInteger.valueOf(100)).divide(BigInteger.valueOf(15));
            listener.activity.tv_chongzhi_hint.setText("可获得" + c + "金币");
        } else {
            listener.activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

}
