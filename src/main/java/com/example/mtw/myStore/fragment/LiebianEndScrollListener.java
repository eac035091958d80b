/*
 * Drives paging for the ended activity list. onScroll records in the fragment's isCanLoading
 * whether the last item is in view. Once scrolling goes idle, onScrollStateChanged either says
 * there are no more pages or raises pageIndex and calls getData. The isLoading guard against
 * duplicate requests is cleared by the list response.
 */
package com.example.mtw.myStore.fragment;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class LiebianEndScrollListener implements AbsListView.OnScrollListener {
    final Activity_Liebian_EndFragment fragment;

    LiebianEndScrollListener(Activity_Liebian_EndFragment activity_Liebian_EndFragment) {
        this.fragment = activity_Liebian_EndFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only when the visible window reaches the end. For example, first item 15 plus 5
        // visible equals a total of 20.
        this.fragment.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
    }

    // Loads the next page once the list has stopped at its last item
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state 0 is SCROLL_STATE_IDLE.
        if (this.fragment.isCanLoading && scrollState == 0) {
            // Cleared at once so that a single idle event starts at most one load.
            this.fragment.isCanLoading = false;
            if (!this.fragment.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
            } else if (!this.fragment.isLoading) {
                this.fragment.isLoading = true;
                Activity_Liebian_EndFragment activity_Liebian_EndFragment = this.fragment;
                // Raised before getData so the request asks for the next page. The list response
                // lowers it again if the request fails.
                activity_Liebian_EndFragment.pageIndex++;
                this.fragment.getData();
            }
        }
    }
}
