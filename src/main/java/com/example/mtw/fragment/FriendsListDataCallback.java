/*
 * Receives friend-list results from mDataGetor for XiaXianHaoYouList_Fragment. A refresh replaces
 * testData and a load-more page appends to it. Each reply's hasNextPage turns load-more on or off
 * through onRequestDone, and mListView and the adapter are then notified.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.FriendListResponse;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

// 网络通讯监听
class FriendsListDataCallback implements NetworkCommunicationListener {
    final XiaXianHaoYouList_Fragment fragment;

    FriendsListDataCallback(XiaXianHaoYouList_Fragment xiaXian_HaoyouList_Fragment) {
        fragment = xiaXian_HaoyouList_Fragment;
    }

    @Override
    public void onError(String reason, String errorMessage) {
        // The codes "-2" and "-3", and every code except "00", are handled the same way: the list
        // view is told of the error and the message is shown.
        if (reason.equals("-2") || reason.equals("-3")) {
            fragment.mListView.notifyDataGetError();
            ToastManager.showToast(errorMessage);
        } else if (reason.equals("00")) {
            if (fragment.mListView.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
            } else {
                fragment.mListView.notifyRefreshSuccess();
            }
        }else {
            fragment.mListView.notifyDataGetError();
            ToastManager.showToast(errorMessage);
        }
    }

    @Override
    public void onMoreDataReach(int pageNum, String data) {
        FriendListResponse accountBean = new Gson().fromJson(data, FriendListResponse.class);
        // hasNextPage is applied before the code check, so load-more follows it even when the page
        // is rejected.
        onRequestDone("Done", String.valueOf(accountBean.getHasNextPage()));
        if (accountBean.getCode().equals("00")) {
            fragment.testData.addAll(accountBean.getList());
            fragment.mListView.notifyLoadMoreSuccess();
            fragment.xiaXian_HaoyouAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onNewDataReach(String data) {
        // Clearing first makes a refresh replace the list instead of appending to it.
        fragment.testData.clear();
        FriendListResponse accountBean = new Gson().fromJson(data, FriendListResponse.class);
        onRequestDone("Done", String.valueOf(accountBean.getHasNextPage()));
        fragment.testData.addAll(accountBean.getList());
        fragment.mListView.notifyRefreshSuccess();
        fragment.xiaXian_HaoyouAdapter.notifyDataSetChanged();


    }

    @Override
    public void onRequestDone(String doneType, String maxPageNum) {
        if (!doneType.equals("Done")) {
            return;
        }
        // Only the exact text "0" turns load-more off, and any other value, such as "1", turns it
        // on. A doneType other than "Done" changes nothing.
        if (maxPageNum .equals( "0")) {
            fragment.mListView.setLoadMoreEnable(false);
        } else {
            fragment.mListView.setLoadMoreEnable(true);
        }
    }
}
