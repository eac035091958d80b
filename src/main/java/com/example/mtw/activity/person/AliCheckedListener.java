/*
 * Checks the withdrawal amount when the Ali radio button on Withdraw_Activity becomes checked, and
 * opens the confirm dialog in mode 2 if the amount passes. The empty test reads et_withdrawCount
 * directly. The balance and minimum tests read the activity's shared yue and count fields, so
 * count must already match the typed amount. Each rejection shows a toast and unchecks the button.
 */
package com.example.mtw.activity.person;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.example.mtw.util.ToastManager;

class AliCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Withdraw_Activity activity;

    AliCheckedListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.rb_withdraw_Ali.isChecked()) {
            activity.rb_withdraw_Card.setChecked(false);
            if (activity.rb_withdraw_Ali.isChecked()) {
                if (TextUtils.isEmpty(activity.et_withdrawCount.getText().toString())) {
                    ToastManager.showToast("请先输入提现金额");
                    activity.rb_withdraw_Card.setChecked(false);
                    activity.rb_withdraw_Ali.setChecked(false);
                } else if (activity.yue - activity.count < 0) {
                    // With yue 80 and count 100 the difference is -20, so the choice is refused. A
                    // count equal to yue gives 0 and passes.
                    ToastManager.showToast("提现金额应小于当前余额");
                    activity.rb_withdraw_Ali.setChecked(false);
                } else if (activity.count < 100) {
                    ToastManager.showToast("提现金额不能小于100");
                    activity.rb_withdraw_Ali.setChecked(false);
                } else {
                    activity.showCusDialog(2);
                }
            }
        }
    }
}
