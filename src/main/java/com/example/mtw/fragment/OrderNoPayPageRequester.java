/*
 * Holds the fixed parameters for Order_NoPay_Fragment's order list and forwards refresh and
 * load-more from the list to mDataGetor against GetMemberOrderList.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests order list pages for Order_NoPay_Fragment.
 */
class OrderNoPayPageRequester implements OnDataCallListener {
    final Order_NoPay_Fragment fragment;

    /**
     * The map is created once, so the token stays the value read at construction and the same map
     * serves both refresh and paging.
     */
    Map data_get_params;

    OrderNoPayPageRequester(Order_NoPay_Fragment fragment) {
        this.fragment = fragment;
        data_get_params = new HashMap<>();
        data_get_params.put("tokenType", 1);
        data_get_params.put("token", AppPrefs.getToken(fragment.getActivity()));
        // This must stay equal to the 15 that OrderNoPayDataListener checks page sizes against.
        data_get_params.put("pageSize", 15);
        // The state value 1 is what separates this list from the NoFahuo (2) and NoShouhuo (3)
        // requests.
        data_get_params.put("state", 1);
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
