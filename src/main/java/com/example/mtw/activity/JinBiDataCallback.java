/*
 * Receives the gold-record paging results for JinBi_JiLu_Activity and updates its list, balance
 * text and load-more state. onNewDataReach replaces rows and onMoreDataReach appends them, both
 * parsing GoldRecordPage with Gson. Both then pass the page size to onRequestDone, which decides
 * whether further pages may be asked for. onError maps error codes to list states.
 */
package com.example.mtw.activity;

import com.example.mtw.bean.GoldRecordPage;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class JinBiDataCallback implements NetworkCommunicationListener {
    private final JinBi_JiLu_Activity activity;

    JinBiDataCallback(JinBi_JiLu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errType, String errMsg) {
        if (errType.equals("-2") || errType.equals("-3")) {
            activity.my_listview.notifyDataGetError();
            ToastManager.showToast(errMsg);
        } else if (errType.equals("00")) {
            // For code 00, the list's own can-load-more flag picks the outcome. If set, a
            // no-more-data toast shows and load-more is turned off; otherwise the refresh simply
            // ends.
            if (activity.my_listview.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
                activity.my_listview.setLoadMoreEnable(false);
            } else {
                // 刷新成功了
                activity.my_listview.notifyRefreshSuccess();
            }
        } else {
            activity.my_listview.notifyDataGetError();
            ToastManager.showToast(errMsg);
        }
    }

    @Override
    public void onNewDataReach(String data) {
        // Rows are cleared before the status check, so a reply whose status is not 0 leaves the
        // backing list empty.
        activity.date.clear();
        // 更新数据
        Gson gson = new Gson();
        GoldRecordPage bean = gson.fromJson(data, GoldRecordPage.class);
        if (ResponseParser.parseSatus(data) == 0) {
            activity.tv_jinbi.setText(bean.getCurrentGold() + "");
            activity.date.addAll(bean.getList());
            activity.adapter.notifyDataSetChanged();
        }
        activity.my_listview.notifyRefreshSuccess();
        onRequestDone("Done", bean.getList().size() + "");
    }

    @Override
    public void onMoreDataReach(int size, String data) {
        Gson gson = new Gson();
        GoldRecordPage bean = gson.fromJson(data, GoldRecordPage.class);
        if (ResponseParser.parseSatus(data) == 0) {
            activity.date.addAll(bean.getList());
            activity.adapter.notifyDataSetChanged();
        }
        activity.my_listview.notifyLoadMoreSuccess();
        onRequestDone("Done", bean.getList().size() + "");
    }

    @Override
    public void onRequestDone(String msg, String isHasNextPage) {
        if (msg.equals("Done")) {
            // The string must parse as an integer. A page of 3 rows enables load-more, and a page
            // of 0 disables it.
            if (Integer.parseInt(isHasNextPage) > 0) {
                activity.my_listview.setLoadMoreEnable(true);
            } else {
                activity.my_listview.setLoadMoreEnable(false);
            }
        }
    }
}
