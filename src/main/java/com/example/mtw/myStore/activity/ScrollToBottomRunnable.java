/*
 * Runnable that calls setSelection on activity.listview, passing the value of that list view's
 * getBottom().
 */
package com.example.mtw.myStore.activity;

class ScrollToBottomRunnable implements Runnable {

    final StoreYaoToToAddActivity activity;

    ScrollToBottomRunnable(StoreYaoToToAddActivity storeyaototoaddactivity) {
        activity = storeyaototoaddactivity;
    }

    @Override
    public void run() {
        activity.listview.setSelection(activity.listview.getBottom());
    }
}
