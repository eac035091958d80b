/*
 * Drives paging for the member list through the fragment's Canload flag. onScroll sets the flag
 * while the last item is in view. Once scrolling is idle and no load is running,
 * onScrollStateChanged raises pageIndex, marks loading, clears Canload and calls getData with the
 * new page number. VipShuimianResponseListener clears isLoading when the reply arrives.
 */
package com.example.mtw.myStore.fragment;

import android.widget.AbsListView;

class VipShuimianScrollListener implements AbsListView.OnScrollListener {
    final VIP_Center_Shuimian_Fragment fragment;

    VipShuimianScrollListener(VIP_Center_Shuimian_Fragment vip_Center_Shuimian_fragment) {
        this.fragment = vip_Center_Shuimian_fragment;
    }

    // Loads the next page once the list has stopped at its last item
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state 0 is SCROLL_STATE_IDLE. The isLoading check keeps a second idle event from
        // asking for another page while one is in flight.
        if (this.fragment.Canload && scrollState == 0 && !this.fragment.isLoading) {
            VIP_Center_Shuimian_Fragment vip_Center_Shuimian_Fragment = this.fragment;
            vip_Center_Shuimian_Fragment.pageIndex++;
            this.fragment.isLoading = true;
            this.fragment.Canload = false;
            this.fragment.getData(this.fragment.pageIndex);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first item 15 plus 5 visible equals a total of 20, so Canload is true.
        this.fragment.Canload = firstVisibleItem + visibleItemCount == totalItemCount;
    }
}
