/*
 * Pages the withdrawal record list. onScroll notes when the last row is visible; when scrolling
 * then stops, the next page is requested unless one is already loading or no more pages exist.
 */
package com.example.mtw.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class RecordScrollListener implements AbsListView.OnScrollListener {
    final Activity_TiXianRecord activity;

    RecordScrollListener(Activity_TiXianRecord activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visible,
                         int allcount) {
        // True only when the last row is on screen: first 10, visible 5 and allcount 15 give true.
        activity.isCanLoading = (first + visible) == allcount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // 状态改变时加载
        if (activity.isCanLoading) {
            if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Cleared at once so that one stop requests at most one page.
                activity.isCanLoading = false;
                if (!activity.isCanLoadMore) {
                    ToastManager.showToast("已经是最后一页");
                } else {
                    if (!activity.isLoading) {
                        // isLoading is set and pageIndex raised before downData, so a second idle
                        // event cannot start the same page again.
                        activity.isLoading = true;
                        activity.pageIndex++;
                        activity.downData();
                    }
                }
            }
        }
    }
}
