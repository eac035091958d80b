/*
 * Unticks the balance checkbox cb_yuePay whenever the radio group has a selection. Clearing the
 * group, which reports -1, leaves the checkbox alone.
 */
package com.example.mtw.activity;

import android.widget.RadioGroup;

class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final FukuanSettle_Activity activity;

    RadioGroupCheckListener(FukuanSettle_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() != -1) {
            activity.cb_yuePay.setChecked(false);
        }
    }
}
