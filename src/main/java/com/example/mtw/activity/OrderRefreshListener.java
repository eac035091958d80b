/*
 * Pull-to-refresh hook for the order detail screen: a refresh reloads the order with
 * downloardOrderDate(0), while load-more calls do nothing.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.OnDataCallListener;

class OrderRefreshListener implements OnDataCallListener {
    private final OrderDetail_Activity activity;

    OrderRefreshListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetMoreCall() {

    }

    @Override
    public void onRefreshCall() {
        activity.downloardOrderDate(0);
    }
}
