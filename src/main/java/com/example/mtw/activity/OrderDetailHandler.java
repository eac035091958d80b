/*
 * Puts OrderDetail_Activity's refreshable list into its data-error state for every message it
 * handles, whatever the message's what or contents.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

class OrderDetailHandler extends Handler {
    private final OrderDetail_Activity activity;

    OrderDetailHandler(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.mRefreshableListView.notifyDataGetError();
    }
}
