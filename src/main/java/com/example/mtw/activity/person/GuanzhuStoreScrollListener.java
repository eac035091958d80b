/*
 * Loads the next page of followed stores when scrolling stops at the end of the list. onScroll
 * records whether the last row is visible, and onScrollStateChanged acts on that once scrolling
 * goes idle.
 */
package com.example.mtw.activity.person;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class GuanzhuStoreScrollListener implements AbsListView.OnScrollListener {
    final GuanzhuStore_Activity guanzhuStoreActivity;

    GuanzhuStoreScrollListener(GuanzhuStore_Activity guanzhuStoreActivity) {
        this.guanzhuStoreActivity = guanzhuStoreActivity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //判断ListView是否滚动到最后一个Item
        guanzhuStoreActivity.isCanLoading = (firstVisibleItem + visibleItemCount == totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (guanzhuStoreActivity.isCanLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // The flag is reset so one idle stop makes at most one attempt; the next onScroll sets
            // it again.
            guanzhuStoreActivity.isCanLoading = false;
            if (!guanzhuStoreActivity.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
            } else {
                // isLoading blocks a second request until the reply or a network error clears it.
                if (!guanzhuStoreActivity.isLoading) {
                    guanzhuStoreActivity.isLoading = true;
                    // The page counter is raised before downData is called.
                    guanzhuStoreActivity.currentPage++;
                    guanzhuStoreActivity.downData();
                }
            }
        }
    }
}
