/*
 * Starts refreshes and next-page loads of XiaXianList_Fragment through mDataGetor. Both go to
 * ApiEndpoints.getStoreXiaxian.
 */
package com.example.mtw.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

// 刷新事件处理
class StoreListLoadCallback implements OnDataCallListener {
    final XiaXianList_Fragment fragment;
    /**
     * One map serves both calls. put replaces the token and tokenType each time, so the token
     * stored at that moment is the one sent.
     */
    Map map;

    StoreListLoadCallback(XiaXianList_Fragment friendRecommendFragment) {
        fragment = friendRecommendFragment;
        map = new HashMap();
    }

    @Override
    public void onRefreshCall() {

        map.put("token", AppPrefs.getToken(fragment.getContext()));
        map.put("tokenType", 1);
        fragment.mDataGetor.getNewData(ApiEndpoints.getStoreXiaxian, map);
    }

    @Override
    public void onGetMoreCall() {

        map.put("token", AppPrefs.getToken(fragment.getContext()));
        map.put("tokenType", 1);
        fragment.mDataGetor.getMoreData(ApiEndpoints.getStoreXiaxian, map);
    }

}
