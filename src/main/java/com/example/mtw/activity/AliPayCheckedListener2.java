/*
 * Checked-change listener for a compound button on Xiaofei_Quanfan_Settlement_Order_Activity: once
 * that button turns on, it clears the activity's rb_aliPay, and also rb_weixinPay when FreightType
 * is 1; turning off does nothing.
 */
package com.example.mtw.activity;

import android.widget.CompoundButton;

class AliPayCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    AliPayCheckedListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            activity.rb_aliPay.setChecked(false);
            if (activity.FreightType == 1) {
                activity.rb_weixinPay.setChecked(false);
            }
        }
    }
}
