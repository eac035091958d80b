/*
 * Lets a SignupRefreshListener caller ask the order list to reload by starting
 * refreshableListView's automatic refresh.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.adapter.SignupRefreshListener;

class OrderListRefreshCallback implements SignupRefreshListener {
    private final Activity_TuanGouZhongChou_Order activity;


    OrderListRefreshCallback(Activity_TuanGouZhongChou_Order activity) {
        this.activity = activity;
    }

    @Override
    public void ListreFresh() {
        activity.refreshableListView.startAutoRefresh();
    }
}
