/*
 * Receives results for the order list: first pages replace the data, later pages are appended, and
 * a page of fewer than 15 items turns load-more off. Errors and empty results are passed to the
 * list so it can end its refresh or load-more state.
 */
package com.example.mtw.fragment;

import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.myStore.account.NetworkCommunicationListener;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class OrderDataCallback implements NetworkCommunicationListener {
    final Order_Hotrab_Fragment fragment;

    OrderDataCallback(Order_Hotrab_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String code, String message) {
        // Codes -2 and -3, and any code other than "00", are treated as failures.
        if (code.equals("-2") || code.equals("-3")) {
            fragment.lv_order.notifyDataGetError();
            ToastManager.showToast(message);
        } else {
            // Code "00" here means no rows. With load-more on, it was a next-page call, so paging
            // stops; otherwise an empty refresh is ended as a success.
            if (code.equals("00")) {
                // 无更多数据
                if (fragment.lv_order.getCanLoadMore()) {
                    ToastManager.showToast("无更多数据");
                    fragment.lv_order.setLoadMoreEnable(false);
                } else {
                    fragment.lv_order.notifyRefreshSuccess();
                }
            } else {
                fragment.lv_order.notifyDataGetError();
                ToastManager.showToast(message);
            }
        }
    }

    @Override
    public void onRequestDone(String code, String message) {

    }

    @Override
    public void onNewDataReach(String response) {
        fragment.data.clear();
        fragment.OrderBean = new Gson().fromJson(response, N_Order_Bean.class);
        fragment.data.addAll(fragment.OrderBean.getList());
        // 15 matches pageSize in OrderDataSource: 12 rows means this is the last page, while
        // exactly 15 may mean more are left.
        if (fragment.data.size() < 15) {
            fragment.lv_order.setLoadMoreEnable(false);
        } else {
            fragment.lv_order.setLoadMoreEnable(true);
        }
        fragment.lv_order.notifyRefreshSuccess();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataReach(int pageNo, String response) {
        N_Order_Bean newOrder = new Gson().fromJson(response, N_Order_Bean.class);
        fragment.data.addAll(newOrder.getList());
        if (newOrder.getList().size() < 15) {
            fragment.lv_order.setLoadMoreEnable(false);
        } else {
            fragment.lv_order.setLoadMoreEnable(true);
        }
        fragment.lv_order.notifyLoadMoreSuccess();
        fragment.adapter.notifyDataSetChanged();
    }
}
