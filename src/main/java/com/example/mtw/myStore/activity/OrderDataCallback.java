/*
 * Receives paged results for the chain-join order list and keeps listData, the refreshable list
 * view and the adapter in step. A refresh replaces the data and a load-more appends to it. In both
 * cases a page shorter than 15 turns off further loading, and the adapter is then notified.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.OrderPlayerListResponse;
import com.google.gson.Gson;

class OrderDataCallback implements NetworkCommunicationListener{final Activity_LianShiTuoKe_Order activity;

    OrderDataCallback(Activity_LianShiTuoKe_Order activity) {
        this.activity=activity;
    }

    /**
     * Intentionally empty; all work happens in the data and error callbacks.
     */
    @Override
    public void onRequestDone(String API_FLAG, String message) {

    }

    @Override
    public void onError(String failedReason, String message) {
        // 失败
        if (failedReason.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else {
            activity.refreshableListView.notifyDataGetError();
        }
    }

    @Override
    public void onMoreDataReach(int reachedDataAmount, String pageResult) {
        OrderPlayerListResponse response = new Gson().fromJson(
                pageResult, OrderPlayerListResponse.class);
        activity. listData.addAll(response.getList());
        activity.refreshableListView.notifyLoadMoreSuccess();
        // 15 matches the pageSize sent by OrderListParamsProvider, so a short page marks the last
        // one. For example, 12 items disables load-more and 15 keeps it on.
        if (response.getList().size() < 15) {
            activity.refreshableListView.setLoadMoreEnable(false);
        } else {
            activity.refreshableListView.setLoadMoreEnable(true);
        }
        activity.adapter.notifyDataSetChanged();

    }

    @Override
    public void onNewDataReach(String pageResult) {
        // Clearing first means the size check below sees only this page's item count.
        activity. listData.clear();
        OrderPlayerListResponse response = new Gson().fromJson(pageResult,
                OrderPlayerListResponse.class);
        activity. listData.addAll(response.getList());
        if (activity.listData.size() < 15) {
            activity.refreshableListView.setLoadMoreEnable(false);
        } else {
            activity.refreshableListView.setLoadMoreEnable(true);
        }
        activity. refreshableListView.notifyRefreshSuccess();
        activity.adapter.notifyDataSetChanged();
    }
}
