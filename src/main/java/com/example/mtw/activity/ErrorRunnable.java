package com.example.mtw.activity;

/**
 * Reports a failed detail load to the UI thread through the activity's handler.
 */
class ErrorRunnable implements Runnable {
    final Product_Detail_verynew_Activity activity;

    ErrorRunnable(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
