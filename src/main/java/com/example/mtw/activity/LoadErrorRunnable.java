package com.example.mtw.activity;

/**
 * Reports a failed order detail load to the UI thread through the activity's handler.
 */
class LoadErrorRunnable implements Runnable {
    final OrderDetail_Activity activity;

    LoadErrorRunnable(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
