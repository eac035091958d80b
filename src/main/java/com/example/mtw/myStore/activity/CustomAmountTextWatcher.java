/*
 * Shows how many coins a typed amount yields. Each edit of the amount field recomputes the hint
 * text, and clearing the field hides the hint.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.math.BigInteger;

class CustomAmountTextWatcher implements TextWatcher {
    final Activitys_Duihuan_Pay_Activity activity;

    CustomAmountTextWatcher(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the hint's space in the layout when the field is empty.
        if (!"".equals(s.toString())) {
            activity.tv_chongzhi_hint.setVisibility(View.VISIBLE);
            // Only integer text is accepted here. Input such as 1.5 makes the BigInteger
            // constructor throw.
            BigInteger num = new BigInteger(s.toString());
            // Multiplying before dividing keeps the integer division as exact as it can be, and
            // the result is truncated. For example, 10 gives 1000/15 = 66.
            BigInteger num1 = num.multiply(BigInteger.valueOf(100)).divide(BigInteger.valueOf(15));
            activity.tv_chongzhi_hint.setText("可获得" + num1 + "金币");
        } else
            activity.tv_chongzhi_hint.setVisibility(View.INVISIBLE);
    }
}
