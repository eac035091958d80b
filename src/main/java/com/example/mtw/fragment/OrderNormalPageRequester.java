/*
 * Holds the fixed parameters for Order_Normal_Fragment's order list and forwards refresh and
 * load-more to mDataGetor against GetMemberOrderList.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests order list pages for Order_Normal_Fragment.
 */
class OrderNormalPageRequester implements OnDataCallListener {
    final Order_Normal_Fragment fragment;

    /**
     * The map is built once and shared by both calls, so its token is the one read at
     * construction.
     */
    Map data_get_params;

    OrderNormalPageRequester(Order_Normal_Fragment fragment) {
        this.fragment = fragment;
        data_get_params = new HashMap<>();
        data_get_params.put("tokenType", 1);
        data_get_params.put("token", AppPrefs.getToken(fragment.getActivity()));
        // This must stay equal to the 15 that OrderNormalDataListener uses to end paging.
        data_get_params.put("pageSize", 15);
        // Unlike the other order requesters, this one also sends "type", and it sends "state" as
        // an empty string instead of a number.
        data_get_params.put("type", 1);
        data_get_params.put("state", "");
    }

    @Override
    public void onGetMoreCall() {
        fragment.mDataGetor.getMoreData(ServerUrls.GetMemberOrderList, data_get_params);
    }

    @Override
    public void onRefreshCall() {
        fragment.mDataGetor.getNewData(ServerUrls.GetMemberOrderList, data_get_params);
    }
}
