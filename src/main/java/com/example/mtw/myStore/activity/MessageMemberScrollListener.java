/*
 * Shares state with Activity_Message_Member. onScroll sets isCanLoading when the bottom row is in
 * view, and onScrollStateChanged acts on it once the list comes to rest, using isCanLoadMore and
 * isLoading to choose between an end-of-list toast and fetching the next page.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

/** 滑动到 listview 最后一项时自动加载数据 */
class MessageMemberScrollListener implements AbsListView.OnScrollListener {

    final Activity_Message_Member activity;

    MessageMemberScrollListener(Activity_Message_Member act){
        activity = act;
    }

    @Override
    public void onScroll(AbsListView view, int visibleItem, int visableItemcount, int totalItemcount) {
        activity.isCanLoading = visibleItem + visableItemcount == totalItemcount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // scrollState 0 is SCROLL_STATE_IDLE, so nothing loads while a fling is still moving.
        if (activity.isCanLoading && scrollState == 0) {//显示最后一项数据
            activity.isCanLoading = false;//避免重复加载
            if (!activity.isCanLoadMore) {// 如果当前没有更多项了，则提示用户已是最后一页
                ToastManager.showToast("已经是最后一页");
            } else if (!activity.isLoading) {// 如果当前没有在加载
                activity.isLoading = true;//打开开关，防止页面重复刷新
                activity.pageIndex++;
                activity.downData();//加载下一页数据

            }
        }
    }
}
