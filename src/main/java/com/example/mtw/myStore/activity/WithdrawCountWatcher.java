/*
 * Updates the balance hint as the withdraw amount is typed. It stores the parsed amount in the
 * screen's count. It keeps the amount within yue by dropping the last typed character when the
 * amount is too large, and it shows the remaining balance to two decimals.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.example.mtw.util.ToastManager;

import java.text.DecimalFormat;

class WithdrawCountWatcher implements TextWatcher {
    final Activity_Caiwu_Tixianxxx activity;

    WithdrawCountWatcher(Activity_Caiwu_Tixianxxx activity) {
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
                // Text that is not a number, such as a lone ".", counts as 0 and shows the full
                // balance.
                activity.count = 0;
            }
            if ((activity.yue - activity.count) < 0) {
                ToastManager.showToast("当前余额不足提现金额");
                // setText runs this watcher again on the shortened text. With yue 100 and "1005"
                // typed, the toast shows, the field becomes "100", and the rerun shows 0.00元.
                String ss = s.toString().substring(0, s.length() - 1);
                activity.et_withdrawCount.setText(ss);
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                activity.tv_rechargeAfter_yue.setText(df.format(activity.yue - activity.count) + "元");
                activity.tv_allTixian_Hint.setVisibility(View.GONE);
            }
        } else {
            // An empty field shows the full balance and the withdraw-all hint again.
            activity.tv_rechargeAfter_yue.setText(activity.yue + "元");
            activity.ll_rechageAfter_hint.setVisibility(View.VISIBLE);
            activity.tv_allTixian_Hint.setVisibility(View.VISIBLE);
        }
    }
}
