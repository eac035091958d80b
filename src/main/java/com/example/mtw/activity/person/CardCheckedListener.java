/*
 * Checks the typed withdrawal amount when the card radio button is checked, after first unchecking
 * the Ali button so only one method stays selected. The card button is unchecked with a toast if
 * the field is empty, if count exceeds the balance yue, or if count is below 100. Otherwise the
 * activity's dialog opens in mode 1.
 */
package com.example.mtw.activity.person;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.example.mtw.util.ToastManager;

class CardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final Withdraw_Activity activity;

    CardCheckedListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.rb_withdraw_Card.isChecked()) {
            activity.rb_withdraw_Ali.setChecked(false);
            if (TextUtils.isEmpty(activity.et_withdrawCount.getText().toString())) {
                ToastManager.showToast("请先输入提现金额");
                activity.rb_withdraw_Card.setChecked(false);
            } else if (activity.yue - activity.count < 0) {
                ToastManager.showToast("提现金额应小于当前余额");
                activity.rb_withdraw_Card.setChecked(false);
            } else if (activity.count < 100) {
                // The test is strictly below 100, so a count of 99 is refused and 100 passes.
                ToastManager.showToast("提现金额不能小于100");
                activity.rb_withdraw_Card.setChecked(false);
            } else {
                activity.showCusDialog(1);
            }
        }
    }
}
