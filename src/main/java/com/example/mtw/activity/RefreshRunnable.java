package com.example.mtw.activity;

/**
 * Reports a failed flash-sale detail load to the UI thread through the activity's handler.
 */
class RefreshRunnable implements Runnable {
    final ProductDetailHotrobActivity activity;

    RefreshRunnable(ProductDetailHotrobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
