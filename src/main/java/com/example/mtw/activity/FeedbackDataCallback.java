/*
 * Receives the results of the paged feedback list requests made for Complain_Activity.
 * onNewDataReach replaces activity.list with the parsed page and then calls setNextStatue();
 * onMoreDataReach appends a page. Both then tell the list view and the adapter about the new rows.
 * onError turns server codes into list view states and toasts, and onRequestDone does nothing.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.FeedbackResponse;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class FeedbackDataCallback implements NetworkCommunicationListener {
    final Complain_Activity activity;

    FeedbackDataCallback(Complain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorCode, String msg) {
        // Codes -2 and -3, and any code other than 00, mark the fetch as failed on the list view
        // and show msg.
        if (errorCode.equals("-2") || errorCode.equals("-3")) {
            activity.mRefreshableListView.notifyDataGetError();
            ToastManager.showToast(msg);
        } else {
            // Code 00 is not treated as a failure: if the list can still load more, it toasts that
            // there is no more data and turns load-more off; otherwise it ends the refresh as a
            // success.
            if (errorCode.equals("00")) {
                if (activity.mRefreshableListView.getCanLoadMore()) {
                    ToastManager.showToast("无更多数据");
                    activity.mRefreshableListView.setLoadMoreEnable(false);
                } else {
                    activity.mRefreshableListView.notifyRefreshSuccess();
                }
            } else {
                activity.mRefreshableListView.notifyDataGetError();
                ToastManager.showToast(msg);
            }
        }
    }

    @Override
    public void onRequestDone(String requestId, String data) {
    }

    @Override
    public void onMoreDataReach(int id, String json) {
        Gson gson = new Gson();
        FeedbackResponse response = gson.fromJson(json, FeedbackResponse.class);
        activity.list.addAll(response.getFeedBackList());
        // A page with rows keeps load-more on; an empty one, past the last, turns it off.
        activity.mRefreshableListView.setLoadMoreEnable(!response.getFeedBackList().isEmpty());
        activity.mRefreshableListView.notifyLoadMoreSuccess();
        activity.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String json) {
        // Clearing first means a refresh replaces every row instead of adding to the old ones.
        activity.list.clear();
        Gson gson = new Gson();
        FeedbackResponse response = gson.fromJson(json, FeedbackResponse.class);
        activity.list.addAll(response.getFeedBackList());
        activity.mRefreshableListView.setLoadMoreEnable(!response.getFeedBackList().isEmpty());
        activity.mRefreshableListView.notifyRefreshSuccess();
        activity.mAdapter.notifyDataSetChanged();
        activity.setNextStatue();
    }
}
