/*
 * Receives the results of JinBi detail list requests for JinBidetail_Fragment and applies them to
 * testData and the load-more list view mListView. Refresh replies replace testData and load-more
 * replies append to it. Both parse the reply as RecordListResponse2 for the detail type that
 * fragment.index selects. responseList keeps the last parsed page between calls, so onRequestDone
 * can decide from its size whether load-more stays on. Error codes choose between a failure
 * notice, logout and an end-of-data toast.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.myStore.bean.RecordListResponse2;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class JinBiDetailCallback implements NetworkCommunicationListener {

    private final JinBidetail_Fragment fragment;

    /**
     * Holds rows from the most recently parsed page only; it is cleared at the start of each reply
     * so onRequestDone sees this page's count, not the running total.
     */
    private List responseList;

    JinBiDetailCallback(JinBidetail_Fragment fragment) {
        this.fragment = fragment;
        responseList = new ArrayList();
    }

    @Override
    public void onError(String ErrorType, String message) {
        // "-2" and "-3" get the same handling as an unknown code: the list is told the fetch
        // failed and the message is shown.
        if (ErrorType.equals("-2") || ErrorType.equals("-3")) {
            fragment.mListView.notifyDataGetError();
            ToastManager.showToast(message);
        } else if (ErrorType.equals("00")) {
            // For code "00", while load-more is still enabled the user gets a no-more-data toast;
            // otherwise the refresh indicator is simply ended.
            if (fragment.mListView.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
            } else {
                fragment.mListView.notifyRefreshSuccess();
            }
        } else if (ErrorType.equals("01")) {
            // Logout only; the list view is not notified on this path.
            UserAccount.getInstance().onLogout();

        } else {
            fragment.mListView.notifyDataGetError();
            ToastManager.showToast(message);
        }
    }


    @Override
    public void onMoreDataReach(int pageIndex, String response) {

        responseList.clear();
        // Types 1 to 4 parse the same way; any other index leaves responseList empty, so nothing
        // is appended.
        switch (fragment.index) {
            case 1:
                RecordListResponse2 responses0 = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses0.getList());
                break;
            case 2:
                RecordListResponse2 responses = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses.getList());
                break;
            case 3:
                RecordListResponse2 responses2 = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses2.getList());
                break;
            case 4:
                RecordListResponse2 responses3 = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses3.getList());
                break;
        }
        fragment.testData.addAll(responseList);
        fragment.mListView.notifyLoadMoreSuccess();
        fragment.jiBiDetail_lv_adapter.notifyDataSetChanged();
    }


    @Override
    public void onNewDataReach(String response) {
        // testData is cleared before parsing so that a refresh replaces the old rows.
        fragment.testData.clear();
        responseList.clear();
        switch (fragment.index) {
            case 1:
                RecordListResponse2 responses0 = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses0.getList());
                break;
            case 2:
                RecordListResponse2 responses = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses.getList());
                break;
            case 3:
                RecordListResponse2 responses2 = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses2.getList());
                break;
            case 4:
                RecordListResponse2 responses3 = new Gson().fromJson(response,
                        RecordListResponse2.class);
                responseList.addAll(responses3.getList());
                break;
        }
        fragment.testData.addAll(responseList);
        fragment.mListView.notifyRefreshSuccess();
        fragment.jiBiDetail_lv_adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDone(String resultCode, String resultDescriptor) {

        // An empty last page turns load-more off and one row or more keeps it on, e.g. 0 rows
        // gives off and 7 rows gives on.
        if (responseList.size() < 1) {
            fragment.mListView.setLoadMoreEnable(false);
        } else {
            fragment.mListView.setLoadMoreEnable(true);
        }
    }


}
