/*
 * Reacts to a pick in ZhanghuYue_Activity's bank popup by copying the chosen BankInfo name into
 * the bank field and closing the popup. The 其它银行 entry sets isBankCus, shows the extra input field
 * and leaves bankId unchanged. Any other entry records its id and hides that field.
 */
package com.example.mtw.activity.person;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.bean.BankInfo;

class BankItemClickListener2 implements AdapterView.OnItemClickListener {
    final ZhanghuYue_Activity activity;

    BankItemClickListener2(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes allBank_list directly, so the popup's adapter must show that list in
        // the same order.
        if ("其它银行".equals(((BankInfo) activity.allBank_list.get(position)).getName())) {
            activity.isBankCus = true;
            activity.et_kaihuyinhangCus.setVisibility(View.VISIBLE);
            activity.et_kaihuyinhang.setText(((BankInfo) activity.allBank_list.get(position)).getName());
        } else {
            activity.bankId = ((BankInfo) activity.allBank_list.get(position)).getId();
            activity.et_kaihuyinhang.setText(((BankInfo) activity.allBank_list.get(position)).getName());
            activity.isBankCus = false;
            activity.et_kaihuyinhangCus.setVisibility(View.GONE);
        }
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
