/*
 * When the button it listens to becomes checked, unticks rb_weixinPay on FukuanSettle_Activity.
 * Becoming unchecked does nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class WeixinPayCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final FukuanSettle_Activity activity;

    WeixinPayCheckListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rb_weixinPay.setChecked(false);
        }
    }
}
