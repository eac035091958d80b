/*
 * Applies group-order page replies to Activity_TuanGouZhongChou_Order. A refresh replaces listData
 * and a load-more appends to it. Both parse the content as PlayerOrderListResponse, switch
 * load-more on or off at 15 rows, and notify the adapter. Code "01" on error logs out, other
 * errors mark the fetch as failed, and onRequestDone does nothing.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.PlayerOrderListResponse;

/**
 * 数据请求回调
 *
 */
class OrderListDataCallback implements NetworkCommunicationListener {
    private final Activity_TuanGouZhongChou_Order activity;

    OrderListDataCallback(Activity_TuanGouZhongChou_Order activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestDone(String action, String code) {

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
    public void onMoreDataReach(int action, String content) {
        PlayerOrderListResponse response = new Gson().fromJson(
                content, PlayerOrderListResponse.class);
        // Pages accumulate here because load-more never clears listData.
        activity.listData.addAll(response.getList());
        activity.refreshableListView.notifyLoadMoreSuccess();
        // Only this page's size is tested: a page of 15 keeps load-more on, and a page of 14 turns
        // it off.
        if (response.getList().size() < Integer.valueOf(15)) {
            activity.refreshableListView.setLoadMoreEnable(false);
        } else {
            activity.refreshableListView.setLoadMoreEnable(true);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String content) {
        activity.listData.clear();
        PlayerOrderListResponse response = new Gson().fromJson(
                content, PlayerOrderListResponse.class);
        activity.listData.addAll(response.getList());

        // Here the whole list is measured, which right after the clear holds only the first page.
        // 15 matches pageSize in GroupOrderPagingListener.
        if (activity.listData.size() < 15) {
            activity.refreshableListView.setLoadMoreEnable(false);
        } else {
            activity.refreshableListView.setLoadMoreEnable(true);
        }
        activity.refreshableListView.notifyRefreshSuccess();
        activity.adapter.notifyDataSetChanged();
    }
}
