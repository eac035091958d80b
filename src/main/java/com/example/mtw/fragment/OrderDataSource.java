/*
 * Supplies the order list's refresh and load-more requests through the fragment's mDataGetor. Both
 * post the same fixed parameters, type 8 with 15 rows per page, to the old member order list URL.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;

class OrderDataSource implements OnDataCallListener {
    final Order_Hotrab_Fragment fragment;
    Map data_get_params;

    OrderDataSource(Order_Hotrab_Fragment fragment) {
        this.fragment = fragment;
        data_get_params = new HashMap();
        data_get_params.put("tokenType", 1);
        // The token is read only once, here, so this instance does not see a later login change;
        // the map itself carries no page number.
        data_get_params.put("token", AppPrefs.getToken(fragment.getActivity()));
        data_get_params.put("pageSize", 15);
        data_get_params.put("type", 8);
    }

    @Override
    public void onRefreshCall() {
        fragment.mDataGetor.getNewData(
                ServerUrls.GetMemberOrderList_Old,
                data_get_params);
    }

    @Override
    public void onGetMoreCall() {
        fragment.mDataGetor.getMoreData(
                ServerUrls.GetMemberOrderList_Old,
                data_get_params
        );
    }

}
