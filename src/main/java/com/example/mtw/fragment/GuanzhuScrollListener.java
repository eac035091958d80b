/*
 * Loads GuanzhuFragment's next page when the list stops scrolling at its bottom. It uses the flags
 * isCanLoading, isCanLoadMore and isLoading, which it shares with GuanzhuDataListener.
 */
package com.example.mtw.fragment;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class GuanzhuScrollListener implements AbsListView.OnScrollListener {
    final GuanzhuFragment fragment;

    GuanzhuScrollListener(GuanzhuFragment guanzhuFragment) {
        fragment = guanzhuFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //是否能够加载更多
        if(fragment.isCanLoading) {
            //如果在空闲的状态
            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // isCanLoading is reset so that one stop at the bottom starts at most one load.
                // The next onScroll sets it again.
                fragment.isCanLoading = false;
                // After an empty page, stopping at the bottom shows the last-page toast instead of
                // loading.
                if(!fragment.isCanLoadMore){
                    ToastManager.showToast("已经是最后一页");
                    return;
                }
                if(!fragment.isLoading) {
                    fragment.isLoading = true;
                    // The page advances before the download. isLoading stays true until
                    // GuanzhuDataListener or a network error clears it.
                    fragment.currentPage ++;
                    fragment.downData();
                }

            }
        }
    }

    /**
     * Example: with firstVisibleItem 10, 5 items visible and 15 in total, 10 + 5 == 15, so the
     * bottom counts as reached. With 14 items in total it does not.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int
            visibleItemCount, int totalItemCount) {
        // 滚动到底部时才能加载
        fragment.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
    }
}
