/*
 * Loads the next page of the member list once scrolling stops at the bottom. onScroll sets the
 * fragment's Canload flag, and onScrollStateChanged asks for the next page when idle.
 */
package com.example.mtw.myStore.fragment;

import android.widget.AbsListView;

class HuoyueScrollListener implements AbsListView.OnScrollListener {
    final VIP_Center_Huoyue_Fragment fragment;

    HuoyueScrollListener(VIP_Center_Huoyue_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // isLoading and Canload are set before getData, so a repeat idle event cannot ask for the
        // same page twice.
        if (fragment.Canload && scrollState == SCROLL_STATE_IDLE && fragment.isLoading == false) {
            fragment.pageIndex++;
            fragment.isLoading = true;
            fragment.Canload = false;
            fragment.getData(fragment.pageIndex);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 rows in total and rows 12 to 19 visible, 12 + 8 = 20, so the last row is on
        // screen and Canload becomes true.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            fragment.Canload = true;
        } else {
            fragment.Canload = false;
        }
    }
}
