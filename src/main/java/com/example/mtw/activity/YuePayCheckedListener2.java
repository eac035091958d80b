/*
 * On any checked change it reads cb_yuePay itself rather than the isChecked argument, and calls
 * PayPswInfoData(false) only while cb_yuePay is checked; unchecking does nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class YuePayCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    YuePayCheckedListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.cb_yuePay.isChecked()) {
            activity.PayPswInfoData(false);
        }
    }
}
