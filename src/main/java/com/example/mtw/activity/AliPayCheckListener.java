/*
 * Keeps a pair of payment choices apart: when the button it listens to becomes checked, it unticks
 * rb_aliPay on FukuanSettle_Activity. Becoming unchecked does nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class AliPayCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final FukuanSettle_Activity activity;

    AliPayCheckListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.rb_aliPay.setChecked(false);
        }
    }
}
