/*
 * Turns order list JSON into rows for Order_Normal_Fragment's lv_order list. A refresh replaces
 * fragment.data and a load-more appends to it; each then sets load-more from the row count, ends
 * the list's loading state and notifies the adapter. The 15-row threshold matches
 * OrderNormalPageRequester's pageSize.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

/**
 * Fills the order list of Order_Normal_Fragment from server responses.
 */
class OrderNormalDataListener implements NetworkCommunicationListener {
    final Order_Normal_Fragment fragment;

    OrderNormalDataListener(Order_Normal_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewDataReach(String json) {
        // Clearing comes before parsing, so if Gson throws on bad JSON the list stays empty.
        fragment.data.clear();

        fragment.OrderBean = new Gson().fromJson(json, N_Order_Bean.class);
        fragment.data.addAll(fragment.OrderBean.getList());

        // Fewer than 15 rows is taken as the last page. For example, 7 rows disable load-more and
        // 15 rows keep it enabled.
        if (fragment.data.size() < 15) {
            fragment.lv_order.setLoadMoreEnable(false);
        } else {
            fragment.lv_order.setLoadMoreEnable(true);
        }
        fragment.lv_order.notifyRefreshSuccess();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataReach(int page, String json) {

        // New rows are appended. The decision to offer another page rests only on this page's
        // count: 20 rows shown plus 15 more keeps load-more on.
        N_Order_Bean OrderBeanMore = new Gson().fromJson(json, N_Order_Bean.class);
        fragment.data.addAll(OrderBeanMore.getList());
        if (OrderBeanMore.getList().size() < 15) {
            fragment.lv_order.setLoadMoreEnable(false);
        } else {
            fragment.lv_order.setLoadMoreEnable(true);
        }
        fragment.lv_order.notifyLoadMoreSuccess();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorCode, String msg) {
        // Codes -2 and -3 share the fallback handling: the error state on lv_order plus a toast of
        // the message.
        if (errorCode.equals("-2") || errorCode.equals("-3")) {
            fragment.lv_order.notifyDataGetError();
            ToastManager.showToast(msg);
        } else if (errorCode.equals("00")) {
            // For 00, an enabled load-more flag leads to a no-more-data toast and disables
            // load-more; otherwise the refresh is ended as successful without a toast.
            if (fragment.lv_order.getCanLoadMore()) {
                ToastManager.showToast("无更多数据");
                fragment.lv_order.setLoadMoreEnable(false);
            } else {
                fragment.lv_order.notifyRefreshSuccess();
            }

        } else {
            fragment.lv_order.notifyDataGetError();
            ToastManager.showToast(msg);
        }
    }

    @Override
    public void onRequestDone(String errorCode, String msg) {

    }
}
