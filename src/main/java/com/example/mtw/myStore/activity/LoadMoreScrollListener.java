/*
 * Scroll listener that drives paging for Activity_GongZhongHao. onScroll notes whether the last
 * row is on screen. When scrolling then stops there, it either reports the last page or bumps
 * pageIndex and asks for the next page. It uses the isLoading flag, which
 * GongZhongHaoListResponseListener clears, to avoid sending overlapping requests.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final Activity_GongZhongHao activity;

    LoadMoreScrollListener(Activity_GongZhongHao activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 判断listview已经滑动到最底部item的数量
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            activity.isCanLoading = true;
        } else {
            activity.isCanLoading = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading && scrollState == SCROLL_STATE_IDLE) {
            // The flag is consumed, so one stop at the bottom triggers at most one load or toast.
            activity.isCanLoading = false;
            if (!activity.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
            } else {
                if(!activity.isLoading){
                    // isLoading is set before the request and is only cleared when the reply
                    // arrives.
                    activity.isLoading=true;
                    activity.pageIndex++;
                    activity.GetPageList();
                }
            }
        }

    }
}
