/*
 * Pages the Activity_ProductManager product grid. When the last item is in view and scrolling
 * stops, the listener bumps currentPage and calls downData, unless isCanLoadMore is false or a
 * load is already running.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class ProductScrollListener implements AbsListView.OnScrollListener {

    final Activity_ProductManager activity;

    ProductScrollListener(Activity_ProductManager act){
        activity = act;
    }


    @Override
    public void onScroll(AbsListView view, int visibleItem, int visableItemcount, int totalItemcount) {
        activity.isCanLoading = visibleItem + visableItemcount == totalItemcount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading && scrollState == 0) {
            // Cleared at once so a second idle event at the bottom does not trigger a duplicate
            // request.
            activity.isCanLoading = false;
            if (!activity.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
            } else if (!activity.isLoading) {
                activity.isLoading = true;
                activity.currentPage++;
                activity.downData();//加载下一页数据
            }
        }
    }
}
