/*
 * Pages the order list of Order_Weishouhuo_Activity. onScroll marks when the last item is visible,
 * and onScrollStateChanged, once scrolling stops, asks for the next page if no load is running.
 */
package com.example.mtw.activity.person;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	private final Order_Weishouhuo_Activity activity;

	LoadMoreScrollListener(Order_Weishouhuo_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 如果拉到最后，开始载入更多
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			activity.isCanLoading = true;
		} else {
			activity.isCanLoading = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.isCanLoading && !activity.isLoading
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Both flags change before downData, so another idle event cannot request the same
			// page; nothing here clears isLoading.
			activity.isCanLoading = false;
			activity.isLoading = true;
			activity.currentPage += 1;
			activity.downData(activity.orderType);
		}
	}
}
