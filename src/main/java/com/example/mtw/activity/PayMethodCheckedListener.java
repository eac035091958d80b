/*
 * When the radio group reports any checked button, it clears the activity's cb_yuePay checkbox; a
 * cleared group (checked id -1) leaves it alone.
 */
package com.example.mtw.activity;

import android.widget.RadioGroup;

class PayMethodCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    PayMethodCheckedListener(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() != -1) {
            activity.cb_yuePay.setChecked(false);
        }
    }
}
