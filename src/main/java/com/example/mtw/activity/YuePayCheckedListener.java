/*
 * Loads payment-password information through PayPswInfoData(false) whenever the balance checkbox
 * ends up checked.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

/**
 * Yue (balance) pay checkbox checked listener
 */
class YuePayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Settlement_Order_Activity activity;

    YuePayCheckedListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is read directly instead of isChecked; unchecking triggers nothing.
        if (activity.cb_yuePay.isChecked()) {
            activity.PayPswInfoData(false);
        }
    }
}
