/*
 * When the adapter reports a deletion through Deleteed(), it starts an automatic refresh of
 * Complain_Activity's refreshable list, so the list is fetched again from the server.
 */
package com.example.mtw.activity;

import com.example.mtw.adapter.OnDeleteRefreshListener;

class DeleteRefreshListener implements OnDeleteRefreshListener {
    final Complain_Activity activity;

    DeleteRefreshListener(Complain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void Deleteed() {
        activity.mRefreshableListView.startAutoRefresh();
    }
}
