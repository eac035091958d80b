/*
 * Receives page data for the group-order list from the data getter and parses the JSON with Gson
 * into ActivityStepListResponse. A fresh page replaces activity.listData, and a further page is
 * appended; both then refresh the adapter. A page with fewer than 15 items turns load-more off,
 * which matches the pageSize of 15 sent by TuanGouOrderListRefreshCall. Error code "01" logs out,
 * and any other error marks the fetch as failed on the list view.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;

import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ActivityStepListResponse;

class TuanGouOrderListCallback implements NetworkCommunicationListener {
    final Activity_TuanGouZhongChou_Order_List activity;

    TuanGouOrderListCallback(Activity_TuanGouZhongChou_Order_List acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onRequestDone(String key, String value) {
    }

    @Override
    public void onError(String code, String msg) {
        if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else {
            activity.refreshableListView.notifyDataGetError();
        }
    }

    @Override
    public void onMoreDataReach(int requestCode, String data) {
        Gson gson = new Gson();
        ActivityStepListResponse donationListResponse = gson.fromJson(data,
                ActivityStepListResponse.class);
        activity.listData.addAll(donationListResponse.getList());
        activity.refreshableListView.notifyLoadMoreSuccess();
        // Example: a page of exactly 15 items keeps load-more on, and 14 turns it off. This path
        // checks the returned page, while the refresh path checks the whole list, which after the
        // clear holds just that page.
        if (donationListResponse.getList().size() < 15) {
            activity.refreshableListView.setLoadMoreEnable(false);
        } else {
            activity.refreshableListView.setLoadMoreEnable(true);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String data) {
        activity.listData.clear();
        Gson gson = new Gson();
        ActivityStepListResponse donationListResponse = gson.fromJson(data,
                ActivityStepListResponse.class);
        activity.listData.addAll(donationListResponse.getList());
        if (activity.listData.size() < 15) {
            activity.refreshableListView.setLoadMoreEnable(false);
        } else {
            activity.refreshableListView.setLoadMoreEnable(true);
        }
        activity.refreshableListView.notifyRefreshSuccess();
        activity.adapter.notifyDataSetChanged();
    }
}
