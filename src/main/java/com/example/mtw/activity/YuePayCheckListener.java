/*
 * Calls FukuanSettle_Activity.PayPswInfoData whenever cb_yuePay is ticked. It reads the checkbox
 * itself rather than the isChecked argument; unticking triggers nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class YuePayCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final FukuanSettle_Activity activity;

    YuePayCheckListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.cb_yuePay.isChecked()) {
            activity.PayPswInfoData();
        }
    }
}
