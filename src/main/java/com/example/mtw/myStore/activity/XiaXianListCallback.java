/*
 * Fills the Activity_XiaXianLieBiao list from paged member data. New and further pages are parsed
 * with Gson into MemberPageResponse, and hasNextPage is first passed through onRequestDone to
 * switch load-more. Then, only when the code is "00", the items replace or extend listData and the
 * adapter is refreshed. onError maps the codes: "-2", "-3" and unknown codes mark the fetch failed
 * and show msg, "01" logs out, and "00" ends loading without an error.
 */
package com.example.mtw.myStore.activity;

import com.google.gson.Gson;

import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.MemberPageResponse;
import com.example.mtw.util.ToastManager;

class XiaXianListCallback implements NetworkCommunicationListener {
    final Activity_XiaXianLieBiao activity;

    XiaXianListCallback(Activity_XiaXianLieBiao acitivty) {
        this.activity = acitivty;
    }
    @Override
    public void onRequestDone(String key, String value) {
        // 没有下一页时关闭加载更多
        if (key.equals("Done")) {
            // hasNextPage arrives in its String.valueOf form, so "0" means no further page and any
            // other value keeps load-more on.
            if (value.equals("0")) {
                activity.listView.setLoadMoreEnable(false);
            } else {
                activity.listView.setLoadMoreEnable(true);
            }
        }
    }

    @Override
    public void onError(String errorcode, String msg) {
        if (errorcode.equals("-2") || errorcode.equals("-3")) {
            activity.listView.notifyDataGetError();
            ToastManager.showToast(msg);
        } else if (errorcode.equals("00")) {
            // A "00" error is treated as having no data. If the list reports it can load more, a
            // toast says there is no more data; otherwise the refresh is ended as a success.
            if (activity.listView.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
            } else {
                activity.listView.notifyRefreshSuccess();
            }
        } else if (errorcode.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else {
            activity.listView.notifyDataGetError();
            ToastManager.showToast(msg);
        }
    }

    @Override
    public void onMoreDataReach(int requestCode, String data) {
        Gson gson = new Gson();
        MemberPageResponse memberPageResponse = gson.fromJson(data, MemberPageResponse.class);
        onRequestDone("Done", String.valueOf(memberPageResponse.getHasNextPage()));
        if (memberPageResponse.getCode().equals("00")) {
            activity.listData.addAll(memberPageResponse.getList());
            activity.listView.notifyLoadMoreSuccess();
            activity.xiaXianLieBiao_adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNewDataReach(String data) {
        // The list is cleared before parsing. So a reply whose code is not "00" leaves it empty,
        // and in that case notifyRefreshSuccess is not called.
        activity.listData.clear();

        Gson gson = new Gson();
        MemberPageResponse memberPageResponse = gson.fromJson(data, MemberPageResponse.class);
        onRequestDone("Done", String.valueOf(memberPageResponse.getHasNextPage()));
        if (memberPageResponse.getCode().equals("00")) {
            activity.listData.addAll(memberPageResponse.getList());
            activity.listView.notifyRefreshSuccess();
            activity.xiaXianLieBiao_adapter.notifyDataSetChanged();
        }
    }
}
