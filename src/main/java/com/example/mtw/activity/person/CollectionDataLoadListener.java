/*
 * Receives paged collection-list results for Collection_Activity and keeps its data list, adapter
 * and pull-to-refresh list view in step. A new-data reply replaces the data, while a more-data
 * reply appends to it. In both cases a page shorter than 15 items turns load-more off, which
 * matches the pageSize of 15 sent by CollectionRefreshListener. onError maps result codes to
 * list-view states.
 */
package com.example.mtw.activity.person;

import com.example.mtw.bean.ProductPageResponse;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class CollectionDataLoadListener implements NetworkCommunicationListener {
    final Collection_Activity activity;

    CollectionDataLoadListener(Collection_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestDone(String url, String json) {
    }

    @Override
    public void onNewDataReach(String json) {
        activity.data.clear();
        activity.bean = new Gson().fromJson(json, ProductPageResponse.class);
        activity.data.addAll(activity.bean.getList());
        activity.lv_collection.notifyRefreshSuccess();
        // data was just cleared, so this is the first page's size: 14 items disables load-more, 15
        // keeps it on.
        if (activity.data.size() < 15) {
            activity.lv_collection.setLoadMoreEnable(false);
        } else {
            activity.lv_collection.setLoadMoreEnable(true);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataReach(int count, String json) {
        ProductPageResponse bean = new Gson().fromJson(json, ProductPageResponse.class);
        activity.data.addAll(bean.getList());
        // Only the new page's size counts here: a page of 7 appended to 15 rows ends paging.
        if (bean.getList().size() < 15) {
            activity.lv_collection.setLoadMoreEnable(false);
        } else {
            activity.lv_collection.setLoadMoreEnable(true);
        }
        activity.lv_collection.notifyLoadMoreSuccess();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error_code, String msg) {
        if (error_code.equals("-2") || error_code.equals("-3")) {
            activity.lv_collection.notifyDataGetError();
            ToastManager.showToast(msg);
        } else if (error_code.equals("00")) {
            if (activity.lv_collection.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
                activity.lv_collection.setLoadMoreEnable(false);
                return;
            }
            activity.lv_collection.notifyRefreshSuccess();
        } else {
            activity.lv_collection.notifyDataGetError();
            ToastManager.showToast(msg);
        }
    }
}
