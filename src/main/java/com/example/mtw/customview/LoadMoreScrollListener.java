/*
 * Scroll listener that asks the footer to load more once scrolling stops with the last list
 * position visible and a data listener set.
 */
package com.example.mtw.customview;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final RefreshableListView listView;

    LoadMoreScrollListener(RefreshableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean shouldLoadMore = scrollState == SCROLL_STATE_IDLE
                && listView.mOnDataCallListener != null
                && listView.getLastVisiblePosition() == listView.getCount() - 1;
        if (shouldLoadMore) {
            listView.mLoadMoreFooter.notifyParentReachBottom();
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
