/*
 * Supplies the paging calls of Order_Yushou_Fragment's list. A refresh asks dataGetor for new data
 * and a load-more asks it for more, both from ServerUrls.GetMemberOrderList_Old with one shared
 * map.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;

class YushouOrderPagingListener implements OnDataCallListener {
    Order_Yushou_Fragment fragment;
    Map params;

    YushouOrderPagingListener(Order_Yushou_Fragment Fragment) {
        fragment = Fragment;
        // The map is built once, so the token is read from AppPrefs only here and reused by every
        // later request.
        params = new HashMap();
        params.put("tokenType", 1);
        params.put("token", AppPrefs.getToken(fragment.getActivity()));
        params.put("pageSize", 15);//一次加载多少条数据？
        params.put("type", 2);
    }

    @Override
    public void onGetMoreCall() {

        fragment.dataGetor.getMoreData(ServerUrls.GetMemberOrderList_Old, params);
    }

    @Override
    public void onRefreshCall() {
        fragment.dataGetor.getNewData(ServerUrls.GetMemberOrderList_Old, params);
    }
}
