/*
 * Shows the balance the account would have after recharging, updated on each edit of the amount
 * field: the typed amount goes into activity.count and its sum with activity.yue fills the hint
 * row.
 */
package com.example.mtw.activity.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 充值金额的监听器
 */
class AmountTextWatcher implements TextWatcher {
    final Recharge_Activity activity;

    AmountTextWatcher(Recharge_Activity activity) {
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
                // Text that is not a number, such as ".", counts as 0, so the hint then shows the
                // current balance alone.
                activity.count = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                activity.count = 0;
            }

            // E.g. yue 12.5 plus a typed "50" gives 62.5, shown as "62.50元"; a sum of 0.5 shows as
            // ".50" because the pattern has no integer digit.
            DecimalFormat df = new DecimalFormat(".00");//格式化小数，不足的补0
            activity.tv_rechargeAfter_Yue.setText(df.format(activity.count + activity.yue) + "元");

        } else {
            activity.ll_rechageAfter_hint.setVisibility(View.GONE);
        }
    }
}
