/*
 * Loads further award history pages as the list is scrolled. onScroll flags whether the last row
 * is visible. When scrolling stops while the flag is set, the flag is cleared and the next page is
 * requested, provided more pages exist and no load is running.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

class KListScrollListener implements android.widget.AbsListView.OnScrollListener {

    final K_Activity activity;

    KListScrollListener(K_Activity k_Activity) {
        activity = k_Activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int j, int k) {
        boolean isCanLoading;
        // First visible position plus visible count equals the total when the last row is on
        // screen, for example 10 + 5 == 15; an empty list (0 + 0 == 0) also counts.
        if (i + j == k) {
            isCanLoading = true;
        } else {
            isCanLoading = false;
        }
        activity.isCanLoading = isCanLoading;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
        // State 0 is SCROLL_STATE_IDLE, so loading waits until scrolling stops.
        if (activity.isCanLoading && i == 0) {
            activity.isCanLoading = false;
            // isLoading blocks overlapping requests; ShakeHistoryResponseListener clears it.
            if (activity.isCanLoadMore && !activity.isLoading) {
                activity.isLoading = true;
                // The page is advanced before the request, and a pageIndex above 1 makes
                // ShakeHistoryResponseListener append the results.
                activity.pageIndex = 1 + activity.pageIndex;
                activity.getAwardHistory();
            }
        }
    }
}
