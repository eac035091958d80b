/*
 * Handles a pick from the bank list popup. It fills the bank field with the chosen name, turns the
 * custom-bank input on or off, and closes the popup if it is showing.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择银行
 */
class BankItemClickListener implements AdapterView.OnItemClickListener {
    final Withdraw_Activity activity;

    BankItemClickListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The 其它银行 entry marks the bank as user-entered and shows the extra input. bankId is left
        // as it was in that case, so only a listed bank sets it.
        if ("其它银行".equals(activity.allBank_list.get(position).getName())) {
            activity.isBankCus = true;
            activity.et_kaihuyinhangCus.setVisibility(View.VISIBLE);
            activity.et_kaihuyinhang.setText(activity.allBank_list.get(position).getName());
        } else {
            activity.bankId = activity.allBank_list.get(position).getId();
            activity.et_kaihuyinhang.setText(activity.allBank_list.get(position).getName());
            activity.isBankCus = false;
            activity.et_kaihuyinhangCus.setVisibility(View.GONE);
        }
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
