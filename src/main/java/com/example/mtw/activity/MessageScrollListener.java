/*
 * Loads the next message page when the list comes to rest with its last row visible.
 * MessageActivity's isLoading and isCanLoadMore flags guard the request.
 */
package com.example.mtw.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class MessageScrollListener implements AbsListView.OnScrollListener {
    private final MessageActivity activity;

    MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // True when the last row is on screen. For example, 8 rows visible from row 12 of 20 gives
        // 12 + 8 = 20. An empty list gives 0 + 0 = 0 and also counts.
        activity.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading && scrollState == SCROLL_STATE_IDLE) {
            activity.isCanLoading = false;
            if (!activity.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
            } else {
                if (!activity.isLoading) {
                    activity.isLoading = true;
                    activity.pageIndex++;
                    activity.downData();
                }
            }
        }
    }
}
