/*
 * Pages YueDetail_Activity's list as the user scrolls to its end. onScroll records whether the
 * last row is visible. When scrolling then stops, onScrollStateChanged either reports the last
 * page or requests the next one.
 */
package com.example.mtw.activity.person;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class YueDetailScrollListener implements AbsListView.OnScrollListener {
    final YueDetail_Activity activity;

    YueDetailScrollListener(YueDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first row 10 plus 8 visible rows equals 18 total rows, which means the
        // final row is on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            activity.isCanLoading = true;
        } else {
            activity.isCanLoading = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading) {
            // 0 is AbsListView.SCROLL_STATE_IDLE, so a load starts only once the list has come to
            // rest.
            if (scrollState == 0) {
                // Reset here so one stop at the bottom triggers at most one action.
                activity.isCanLoading = false;
                if (!activity.isCanLoadMore) {
                    ToastManager.showToast("已经是最后一页");
                } else if (!activity.isLoading) {
                    // isLoading stays set until the reply or a network error resets it, so further idle
                    // events cannot start a second request.
                    activity.isLoading = true;
                    // Incremented before downData so the request asks for the following page.
                    activity.pageIndex++;
                    activity.downData();
                }
            }
        }
    }
}
