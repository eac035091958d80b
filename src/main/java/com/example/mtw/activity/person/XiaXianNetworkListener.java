/*
 * Feeds paged member data into XiaXianList_Activity's mListView. A refresh clears testData before
 * appending, and a load-more appends. Both set load-more from hasNextPage, then pass the et_phone
 * text, testData and ListData to the adapter's toSearch. onError sorts codes into "-2"/"-3", the
 * "00" case and all other codes.
 */
package com.example.mtw.activity.person;

import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.bean.MemberPageResponse;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class XiaXianNetworkListener implements NetworkCommunicationListener {

    final XiaXianList_Activity activity;

    XiaXianNetworkListener(XiaXianList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String msg) {
        // Codes "-2" and "-3" show msg and return here, before the "00" test is reached.
        if (code.equals("-2") || code.equals("-3")) {
            activity.mListView.notifyDataGetError();
            ToastManager.showToast(msg);
            return;
        }
        // A "00" code here shows a no-more-data toast if load-more is enabled, and otherwise only
        // marks the refresh as done.
        if (code.equals("00")) {
            if (activity.mListView.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
            } else {
                activity.mListView.notifyRefreshSuccess();
            }

        } else {
            activity.mListView.notifyDataGetError();
            ToastManager.showToast(msg);
        }

    }

    @Override
    public void onMoreDataReach(int statusCode, String responseObj) {
        MemberPageResponse memberPageResponse = new Gson().fromJson(responseObj, MemberPageResponse.class);
        // hasNextPage is applied before the code check, so load-more is switched even when the
        // reply is not "00".
        onRequestDone("Done", String.valueOf(memberPageResponse.getHasNextPage()));
        if (memberPageResponse.getCode().equals("00")) {
            activity.testData.addAll(memberPageResponse.getList());
            activity.xiaXian_Adapter.toSearch(activity.et_phone.getText().toString(), activity.testData, activity.ListData, activity.xiaXian_Adapter);
            activity.mListView.notifyLoadMoreSuccess();
        }

    }

    @Override
    public void onNewDataReach(String responseObj) {
        // testData is cleared before parsing, so a refresh whose code is not "00" leaves testData
        // empty.
        activity.testData.clear();
        MemberPageResponse memberPageResponse = new Gson().fromJson(responseObj, MemberPageResponse.class);
        onRequestDone("Done", String.valueOf(memberPageResponse.getHasNextPage()));
        if (memberPageResponse.getCode().equals("00")) {
            activity.testData.addAll(memberPageResponse.getList());
            ((TextView) activity.findViewById(R.id.title)).setText("下线统计(" + memberPageResponse.getTotalCount() + ")");
            activity.xiaXian_Adapter.toSearch(activity.et_phone.getText().toString(), activity.testData, activity.ListData, activity.xiaXian_Adapter);
            activity.mListView.notifyRefreshSuccess();
        }
    }

    @Override
    public void onRequestDone(String status, String hasNextPage) {
        if (status.equals("Done")) {
            // Only the exact string "0" turns load-more off. A hasNextPage of 0 disables it, and 1
            // or a null value (which becomes "null") enables it.
            if (hasNextPage.equals("0")) {
                activity.mListView.setLoadMoreEnable(false);
            } else {
                activity.mListView.setLoadMoreEnable(true);
            }
        }
    }
}
