/*
 * Lets an adapter trigger a reload of the order list by starting the list view's automatic
 * refresh.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.adapter.ListRefreshListener;

class OrderListRefreshListener implements ListRefreshListener{final Activity_LianShiTuoKe_Order activity;

    OrderListRefreshListener(Activity_LianShiTuoKe_Order activity) {
        this.activity=activity;
    }

    @Override
    public void ListreFresh() {
        // startAutoRefresh restarts the same refresh flow that ends in
        // OrderDataCallback.onNewDataReach.
        activity.  refreshableListView.startAutoRefresh();
    }
}
