/*
 * Drives paging for Activity_LieBianHongBao_K_Activity. onScroll records whether the last row is
 * visible; when scrolling stops there, the listener either reports the end or requests the next
 * page through getListDate.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class LoadMoreScrollListener3 implements AbsListView.OnScrollListener {

    final Activity_LieBianHongBao_K_Activity activity;

    LoadMoreScrollListener3(Activity_LieBianHongBao_K_Activity act){
        activity = act;
    }

    @Override
    public void onScroll(AbsListView view, int visibleItem, int visableItemcount, int totalItemcount) {
        // For example, a first visible row of 10 plus 5 visible rows equals a total of 15, so the
        // bottom row is on screen.
        activity.isCanLoading = visibleItem + visableItemcount == totalItemcount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading && scrollState == 0) {
            activity.isCanLoading = false;
            if (!activity.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
            } else if (!activity.isLoading) {
                activity.isLoading = true;
                activity.pageIndex++;
                activity.getListDate();
            }
        }
    }
}
