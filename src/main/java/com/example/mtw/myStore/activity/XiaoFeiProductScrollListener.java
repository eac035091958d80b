/*
 * Load-more trigger for XiaoFeiProduct_Activity's list. onScroll records whether the last item is
 * visible, and when scrolling stops there, the listener either toasts the last-page message or
 * requests the next page.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class XiaoFeiProductScrollListener implements AbsListView.OnScrollListener {

    final XiaoFeiProduct_Activity activity;

    XiaoFeiProductScrollListener(XiaoFeiProduct_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with items 10 to 19 visible out of 20, 10 + 10 == 20, so loading is armed.
        activity.isCanLoading = ((firstVisibleItem + visibleItemCount) == totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (activity.isCanLoading && (scrollState == SCROLL_STATE_IDLE)) {
            // Disarming first means one idle stop at the bottom triggers at most one request.
            activity.isCanLoading = false;
            if (!activity.isCanLoadMore) {
                ToastManager.showToast("已经是最后一页");
            } else {
                // isLoading blocks a second request until XiaoFeiProductPageResponse or the error
                // listener clears it.
                if(!activity.isLoading){
                    activity.isLoading = true;
                    activity.pageIndex++;
                    activity.getData();
                }
            }
        }
    }
}
