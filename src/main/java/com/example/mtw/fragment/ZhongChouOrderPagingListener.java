/*
 * Drives paging for Order_ZhongChou_Fragment. A refresh calls dataGetor.getNewData and a load-more
 * calls getMoreData, both against ServerUrls.GetMemberOrderList_Old with the same map built once
 * in the constructor.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;

class ZhongChouOrderPagingListener implements OnDataCallListener {
    Order_ZhongChou_Fragment fragment;
    Map params;

    ZhongChouOrderPagingListener(Order_ZhongChou_Fragment Fragment) {
        fragment = Fragment;
        params = new HashMap();
        params.put("tokenType", 1);
        // The token is read from AppPrefs only here, so every later request reuses it.
        params.put("token", AppPrefs.getToken(fragment.getActivity()));
        params.put("pageSize", 15);//一次加载多少条数据？
        params.put("type", 3);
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
