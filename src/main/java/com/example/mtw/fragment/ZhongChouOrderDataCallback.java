/*
 * Applies order-list results to Order_ZhongChou_Fragment's refreshable list. New data replaces
 * listData and keeps the parsed N_Order_Bean in order_bean, while more data appends to it. Both
 * turn load-more off when fewer than 15 rows arrive, matching the pageSize of 15 that
 * ZhongChouOrderPagingListener sends. Errors are sorted by code into a failure notice with a
 * toast, a no-more toast, or a refresh-success notice.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class ZhongChouOrderDataCallback implements NetworkCommunicationListener {
    Order_ZhongChou_Fragment fragment;

    ZhongChouOrderDataCallback(Order_ZhongChou_Fragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    public void onMoreDataReach(int typeCode, String json) {
        //结果
        Gson gson = new Gson();
        N_Order_Bean Bean = gson.fromJson(json, N_Order_Bean.class);
        fragment.listData.addAll(Bean.getList());
        // Example: a page of 15 rows keeps load-more on; a page of 9 turns it off.
        if (Bean.getList().size() < 15) {//如果分页的个数不满倍个数，就说明已经加载完所有数据了,
            fragment.refreshableListView.setLoadMoreEnable(false);
        } else {
            fragment.refreshableListView.setLoadMoreEnable(true);
        }
        fragment.refreshableListView.notifyLoadMoreSuccess();
        fragment.refreshableListView.setDividerHeight(5);

        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewDataReach(String json) {
        fragment.listData.clear();
        Gson gson = new Gson();
        fragment.order_bean = gson.fromJson(json, N_Order_Bean.class);
        fragment.listData.addAll(fragment.order_bean.getList());
        // The whole list is counted here, which equals the page just loaded because listData was
        // cleared first.
        if (fragment.listData.size() < 15) {//如果分页的个数不满倍个数，就说明已经加载完所有数据了
            fragment.refreshableListView.setLoadMoreEnable(false);
        } else {
            fragment.refreshableListView.setLoadMoreEnable(true);
        }
        fragment.refreshableListView.notifyRefreshSuccess();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorcode, String errorMsg) {
        // Codes -2 and -3 get the same handling as any code other than 00: the list reports a
        // failed fetch and errorMsg is toasted.
        if (errorcode.equals("-2") || errorcode.equals("-3")) {
            fragment.refreshableListView.notifyDataGetError();
            ToastManager.showToast(errorMsg);
        } else if (errorcode.equals("00")) {//没有更多数据
            if (fragment.refreshableListView.getCanLoadMore()) {//刷新的时候，可以加载更多表面还有数据，是正常错误
                ToastManager.showToast("无更多数据");
            } else {
                fragment.refreshableListView.notifyRefreshSuccess();
            }
        } else {
            fragment.refreshableListView.notifyDataGetError();
            ToastManager.showToast(errorMsg);
        }
    }

    @Override
    public void onRequestDone(String errorCode, String errorMsg) {
    }
}
