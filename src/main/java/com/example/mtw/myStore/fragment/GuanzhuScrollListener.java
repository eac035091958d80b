/*
 * Starts the next page fetch for VIP_Center_Guanzhu_Fragment when the list comes to rest with its
 * last row on screen.
 */
package com.example.mtw.myStore.fragment;

import android.widget.AbsListView;

class GuanzhuScrollListener implements AbsListView.OnScrollListener {
    private final VIP_Center_Guanzhu_Fragment fragment;

    GuanzhuScrollListener(VIP_Center_Guanzhu_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
        // True only when the last row is visible, e.g. first 10 + 5 visible == total 15.
        fragment.Canload = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // scrollState 0 is AbsListView.SCROLL_STATE_IDLE; isLoading blocks a second fetch until
        // GuanzhuResponseListener clears it.
        if (fragment.Canload && scrollState == 0 && !fragment.isLoading) {
            fragment.pageIndex++;
            fragment.isLoading = true;
            fragment.Canload = false;
            fragment.getData(fragment.pageIndex);
        }
    }
}
