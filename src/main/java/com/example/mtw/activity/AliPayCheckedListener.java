/*
 * Keeps Alipay from staying selected alongside another payment button. When the observed button
 * becomes checked, rb_aliPay is unchecked; unchecking the observed button changes nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

/**
 * Unchecks Ali pay when the observed button gets checked
 */
class AliPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Settlement_Order_Activity activity;

    AliPayCheckedListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rb_aliPay.setChecked(false);
        }
    }
}
