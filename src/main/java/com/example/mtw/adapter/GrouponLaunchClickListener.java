/*
 * Handles a tap on a group-buy order row by asking the adapter to fetch the launch behind it,
 * using values read from the row's order at click time.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.util.FastClickGuard;

class GrouponLaunchClickListener implements View.OnClickListener {

    final N_Order_Bean.ListEntity listBean;
    final GrouponOrderAdapter owner;

    GrouponLaunchClickListener(GrouponOrderAdapter adapter, N_Order_Bean.ListEntity listBean) {
        owner = adapter;
        this.listBean = listBean;
    }

    @Override
    public void onClick(View view) {
        // Taps that FastClickGuard reports as fast within a 500 window are dropped, so rapid
        // repeats do not start duplicate requests.
        if (!FastClickGuard.isFastClick(500)) {
            owner.downBrandGrouponLauch(listBean.getGroupon().getLaunchId(), listBean.getState(), listBean.getGroupon().getJoinCount(), listBean.getNum());
        }
    }
}
