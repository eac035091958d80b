/*
 * Drives paging for the activity's list. onScroll records whether the last item is visible. When
 * scrolling then becomes idle, it either shows a last-page toast or, if no load is running, marks
 * loading, advances currentPage and requests that page.
 */
package com.example.mtw.activity;

import android.widget.AbsListView;

import com.example.mtw.util.ToastManager;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final Activity_Register_Succeed_Duihuan activity;
	LoadMoreScrollListener(Activity_Register_Succeed_Duihuan activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, first item 10 plus 5 visible equals a total of 15, so the flag is set; with
		// a total of 20 it is cleared.
		activity.isCanLoading = (firstVisibleItem + visibleItemCount == totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.isCanLoading && scrollState == SCROLL_STATE_IDLE) {
			// The flag is cleared first so that one idle event triggers at most one load or toast.
			activity.isCanLoading = false;
			if (!activity.isCanLoadMore)
				ToastManager.showToast("已经是最后一页");
			else if (!activity.isLoading) {
				activity.isLoading = true;
				activity.currentPage++;
				activity. downData("0", "100",
						activity.currentPage);
			}
		}
	}

}
