/*
 * Pages the activity list as the user scrolls. onScroll records whether the last item is visible.
 * When scrolling then stops there, the next page is requested unless the activity has no more
 * pages or a load is already running.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class YaoTuoTuoScrollListener implements AbsListView.OnScrollListener {
    final Activity_YaoTuoTuo activity;

    YaoTuoTuoScrollListener(Activity_YaoTuoTuo acitvity) {
        this.activity = acitvity;
    }

    /**
     * Example: with 20 items, a first visible index of 12 and 8 items visible, 12 + 8 equals 20,
     * so the bottom counts as reached. An empty list gives 0 + 0 = 0 and also counts.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 是否已滑到列表底部
        activity.isCanLoading = (firstVisibleItem + visibleItemCount == totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (activity.isCanLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 防止重复加载最后一页
            activity.isCanLoading = false;
            // The last-page toast shows once for each stop at the bottom, because isCanLoading has
            // already been cleared.
            if (!activity.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
                return;
            }
            if (!activity.isLoading) {
                // 正在加载中
                activity.isLoading = true;
                // The page index is raised before getData runs. isLoading stays true until
                // YaoTuoTuoListListener gets the reply.
                activity.pageIndex += 1;
                activity.getData();
            }
        }
    }
}
