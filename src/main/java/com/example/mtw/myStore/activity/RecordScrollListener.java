/*
 * Loads the next page of records when the list stops scrolling.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class RecordScrollListener implements OnScrollListener {
	final Activity_Caiwu_Record activity;

	RecordScrollListener(Activity_Caiwu_Record activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All three conditions must hold: the last reply allowed another page, scrolling is idle,
		// and no request is in flight. The flags are set before getData so later idle events
		// cannot start a second request; a reply or an error clears isLoading again.
		if (activity.Canload && scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& !activity.isLoading) {
			activity.pageIndex++;
			activity. isLoading = true;
			activity.Canload = false;
			activity.getData();
		}
	}
}
