/*
 * Keeps WeChat pay from staying selected alongside another payment button. When the observed
 * button becomes checked, rb_weixinPay is unchecked; unchecking changes nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

/**
 * Unchecks WeChat pay when the observed button gets checked
 */
class WeixinPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Settlement_Order_Activity activity;

    WeixinPayCheckedListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rb_weixinPay.setChecked(false);
        }
    }
}
