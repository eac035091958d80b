/*
 * Receives store-list results from mDataGetor for XiaXianList_Fragment. A refresh replaces
 * testData and a load-more page appends to it. Each reply's hasNextPage turns load-more on
 * mListView on or off.
 */
package com.example.mtw.fragment;

import com.example.mtw.myStore.bean.MemberPageResponse;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

// 网络通讯监听
class StoreListDataCallback implements NetworkCommunicationListener {
    final XiaXianList_Fragment fragment;
    StoreListDataCallback(XiaXianList_Fragment xiaXian_HaoyouList_Fragment) {
        fragment = xiaXian_HaoyouList_Fragment;
    }

    @Override
    public void onError(String reason, String errorMessage) {
        // The codes "-2" and "-3", and every code other than "00", share one branch: the error is
        // reported to the list view and the message is shown as a toast.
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
        MemberPageResponse accountBean = new Gson().fromJson(data, MemberPageResponse.class);
        // hasNextPage is applied before the code check, so it changes load-more even for a
        // rejected page.
        onRequestDone("Done", String.valueOf(accountBean.getHasNextPage()));
        if (accountBean.getCode().equals("00")) {
            fragment.testData.addAll(accountBean.getList());
            fragment.mListView.notifyLoadMoreSuccess();
            fragment.xiaXian_Adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onNewDataReach(String data) {
        // The list is cleared before parsing. The list view and adapter are notified only when the
        // code is "00".
        fragment.testData.clear();
        MemberPageResponse accountBean = new Gson().fromJson(data, MemberPageResponse.class);
        onRequestDone("Done", String.valueOf(accountBean.getHasNextPage()));
        if (accountBean.getCode().equals("00")) {
            fragment.testData.addAll(accountBean.getList());
            fragment.mListView.notifyRefreshSuccess();
            fragment.xiaXian_Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestDone(String doneType, String maxPageNum) {
        if (!doneType.equals("Done")) {
            return;
        }
        // Example: a hasNextPage of 0 gives "0" and turns load-more off, and 1 gives "1" and turns
        // it on. A doneType other than "Done" returns without any change.
        if (maxPageNum .equals( "0")) {
            fragment.mListView.setLoadMoreEnable(false);
        } else {
            fragment.mListView.setLoadMoreEnable(true);
        }
    }

}
