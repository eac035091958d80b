package com.example.mtw.activity;

import android.widget.RadioGroup;

/**
 * Radio group check listener that deselects yue pay when another pay method selected
 */
class RadioGroupCheckListener2 implements RadioGroup.OnCheckedChangeListener {
    final Settlement_Order_Activity activity;

    RadioGroupCheckListener2(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() != -1) {
            activity.cb_yuePay.setChecked(false);
        }
    }
}
