/*
 * Turns paged brand-activity replies into rows of fragment.data and keeps the fragment's load-more
 * list view in step with them. A refresh reply replaces the rows and a load-more reply appends to
 * them. Both then turn load-more on or off by the size of the returned page and tell the adapter
 * to redraw.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.myStore.bean.BrandListResponse;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.Gson;

class BrandActivitysCallback implements NetworkCommunicationListener {
    private final Brand_Activitys_Fragment fragment;

    BrandActivitysCallback(Brand_Activitys_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String code, String errorMsg) {
        // Code "01" also logs the user out; every error still ends with the list view being told
        // the fetch failed.
        if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        }
        fragment.listView.notifyDataGetError();
    }

    @Override
    public void onRequestDone(String statusCode, String statusDescription) {

    }

    @Override
    public void onMoreDataReach(int pageIndex, String response) {
        BrandListResponse brandListResponse = new Gson().fromJson(response, BrandListResponse.class);
        fragment.data.addAll(brandListResponse.getList());

        // Fewer than 15 rows (the pageSize sent by BrandActivitysParamsProvider) marks the last
        // page, so a page of 12 turns load-more off.
        if (brandListResponse.getList().size() < 15) {
            fragment.listView.setLoadMoreEnable(false);
        } else {
            fragment.listView.setLoadMoreEnable(true);
        }
        fragment.listView.notifyLoadMoreSuccess();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String response) {
        fragment.data.clear();
        BrandListResponse brandListResponse = new Gson().fromJson(response, BrandListResponse.class);
        fragment.data.addAll(brandListResponse.getList());
        // data was cleared above, so its size here equals the size of this first page.
        if (fragment.data.size() < 15) {
            fragment.listView.setLoadMoreEnable(false);
        } else {
            fragment.listView.setLoadMoreEnable(true);
        }
        fragment.listView.notifyRefreshSuccess();
        fragment.adapter.notifyDataSetChanged();
    }
}
