/*
 * Pull-to-refresh restarts the recommended list: the page goes back to 1 and the old items are
 * cleared, so the fetched page replaces them rather than extending them.
 */
package com.example.mtw.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Main_Fragment fragment;

    MainRefreshListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.currentPage = 1;
        fragment.tuijianData.clear();
        fragment.getTuijianData();
    }
}
