/*
 * Watches touches on the search detail page's scroll view and asks for the next page when a drag
 * reaches the bottom. Paging state lives on the activity: isCanLoadMore says more pages exist, and
 * isLoading blocks a second request while one is pending.
 */
package com.example.mtw.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.util.ToastManager;

/**
 * 详情页 ScrollView 触摸监听器 - 处理滚动加载更多
 */
class DetailScrollTouchListener implements View.OnTouchListener {
    private final Search_Detail_Activity searchActivity;

    DetailScrollTouchListener(Search_Detail_Activity activity) {
        this.searchActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch first moves focus to the exchange grid, before the action is examined.
        searchActivity.gv_sumExchange.setFocusable(true);
        searchActivity.gv_sumExchange.setFocusableInTouchMode(true);
        searchActivity.gv_sumExchange.requestFocus();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The bottom counts as reached when scroll offset plus visible height covers the
                // content's measured height; for example, 1200 + 800 >= 2000 triggers a load.
                if (v.getScrollY() + v.getHeight() >= searchActivity.mSv.getChildAt(0).getMeasuredHeight()) {
                    if (searchActivity.isCanLoadMore) {
                        searchActivity.isCanLoading = true;
                        if (searchActivity.isCanLoading && !searchActivity.isLoading) {
                            searchActivity.isCanLoading = true;
                            searchActivity.isLoading = true;
                            // The page index goes up by one before downData runs, so the request
                            // asks for the following page.
                            searchActivity.options.setPageIndex(searchActivity.options.getPageIndex() + 1);
                            searchActivity.downData();
                        }
                    } else {
                        ToastManager.showToast("已经是最后一页");
                    }
                }
                break;
        }
        // Returning false leaves the event to the scroll view, so it still scrolls normally.
        return false;
    }
}
