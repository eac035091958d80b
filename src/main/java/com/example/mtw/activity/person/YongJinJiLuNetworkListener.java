/*
 * Loads paged records into YongJinJiLu_Activity's refreshableListView. A refresh clears testData
 * and a load-more appends to it. Both map the reply into CommissionPageResponse with Gson, set
 * load-more from hasNextPage, and notify the list and the adapter. onError sorts codes into
 * "-2"/"-3", "00" and all other codes.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.CommissionPageResponse;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class YongJinJiLuNetworkListener implements NetworkCommunicationListener {
    final YongJinJiLu_Activity activity;

    YongJinJiLuNetworkListener(YongJinJiLu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String msg) {
        // Codes "-2" and "-3" show msg and return before "00" is checked.
        if (code.equals("-2") || code.equals("-3")) {
            activity.refreshableListView.notifyDataGetError();
            ToastManager.showToast(msg);
            return;
        }
        // A "00" code shows a no-more-data toast if load-more is enabled, and otherwise only ends
        // the refresh.
        if (code.equals("00")) {
            if (activity.refreshableListView.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
            } else {
                activity.refreshableListView.notifyRefreshSuccess();
            }

        } else {
            activity.refreshableListView.notifyDataGetError();
            ToastManager.showToast(msg);
        }

    }

    @Override
    public void onMoreDataReach(int statusCode, String responseObj) {
        CommissionPageResponse memberPageResponse = new Gson().fromJson(responseObj, CommissionPageResponse.class);
        // hasNextPage becomes a string for onRequestDone, so 0 disables load-more and 1 enables
        // it.
        onRequestDone("Done", String.valueOf(memberPageResponse.getHasNextPage()));
        // No code check comes before this, so the reply's list is appended whatever its code is.
        activity.testData.addAll(memberPageResponse.getList());
        activity.refreshableListView.notifyLoadMoreSuccess();
        activity.yongJinJiLu_list_adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String responseObj) {
        // testData is emptied before Gson parses the reply, so if parsing throws, the old rows are
        // already gone.
        activity.testData.clear();
        CommissionPageResponse memberPageResponse = new Gson().fromJson(responseObj, CommissionPageResponse.class);
        onRequestDone("Done", String.valueOf(memberPageResponse.getHasNextPage()));
        activity.testData.addAll(memberPageResponse.getList());
        activity.refreshableListView.notifyRefreshSuccess();
        activity.yongJinJiLu_list_adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDone(String status, String hasNextPage) {
        if (status.equals("Done")) {
            // Only the exact string "0" turns load-more off; any other value, including "null",
            // turns it on.
            if (hasNextPage.equals("0")) {
                activity.refreshableListView.setLoadMoreEnable(false);
            } else {
                activity.refreshableListView.setLoadMoreEnable(true);
            }
        }
    }
}
