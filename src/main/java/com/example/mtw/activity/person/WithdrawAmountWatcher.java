/*
 * Checks the withdrawal amount as the user types. It parses the field into activity.count, then
 * either shows the balance left after withdrawing or, when the amount exceeds yue, warns and drops
 * the last typed character.
 */
package com.example.mtw.activity.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.mtw.util.ToastManager;

import java.text.DecimalFormat;

/**
 * 提现金额的监听器
 */
class WithdrawAmountWatcher implements TextWatcher {
    final Withdraw_Activity activity;

    WithdrawAmountWatcher(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() != 0) {
            activity.ll_rechageAfter_hint.setVisibility(View.VISIBLE);
            try {
                activity.count = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                // Text that is not a number, such as a lone ".", counts as 0.
                activity.count = 0;
            }
            if (activity.yue - activity.count < 0) {

                ToastManager.showToast("当前余额不足提现金额");
                // Example: with yue at 50 and the text 512, the trailing 2 is cut to give 51.
                // setText runs this watcher again, which cuts 51 to 5 because 51 still exceeds 50.
                String str = s.toString().substring(0, s.length() - 1);
                activity.et_withdrawCount.setText(str);
            } else {
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                // The 0.00 pattern always prints two decimals: 50 minus 12.5 shows 37.50元.
                activity.tv_rechargeAfter_Yue.setText(df.format(activity.yue - activity.count) + "元");
            }
        } else {
            activity.ll_rechageAfter_hint.setVisibility(View.GONE);
        }
    }
}
