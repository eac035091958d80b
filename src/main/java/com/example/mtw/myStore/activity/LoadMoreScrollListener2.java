/*
 * Triggers paging for a list. onScroll records on the activity whether the last row is visible.
 * When scrolling stops with the bottom on screen, it raises the member or store page index and
 * requests that page. isLoading, set here, blocks further requests until it is cleared, and
 * isCanLoadMore, cleared after an empty member page, stops paging.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener2 implements AbsListView.OnScrollListener {

    private final Activity_Jinbiyewu activity;
    private final int style;

    /**
     * @param style 1为会员，否则为商家
     */
    LoadMoreScrollListener2(Activity_Jinbiyewu activity, int style) {
        this.activity = activity;
        this.style = style;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 10 plus 5 visible equals 15 total, so the bottom is on screen.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            activity.isCanLoading = true;
        } else {
            activity.isCanLoading = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading && scrollState == SCROLL_STATE_IDLE) {
            // Cleared before loading so one idle event starts at most one request.
            activity.isCanLoading = false;
            if (activity.isCanLoadMore && !activity.isLoading) {
                activity.isLoading = true;
                if (style == 1) {//加载更多会员
                    activity.pageIndexVip++;
                    activity.getMemberData();
                } else {//加载更多商家
                    activity.pageIndexStore++;
                    activity.getStoreXiaxian();
                }
            }
        }
    }
}
