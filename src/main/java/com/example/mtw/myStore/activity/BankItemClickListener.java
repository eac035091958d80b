/*
 * Applies a bank picked from the popup list to the withdrawal form, then closes the popup.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Caiwu_Tixianxxx activity;

    BankItemClickListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // "其它银行" switches to a typed-in bank: isBankCus turns on, the custom field shows and
        // bankId keeps its earlier value; any other bank sets bankId, turns isBankCus off and
        // hides the field.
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
        // The popup is dismissed only while it is still showing.
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
