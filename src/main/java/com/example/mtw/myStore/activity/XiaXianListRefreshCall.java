/*
 * Serves refresh and load-more calls for the member list. Both go to mDataGetor on one endpoint
 * and reuse a single map created in the constructor.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

class XiaXianListRefreshCall implements OnDataCallListener {
    final Activity_XiaXianLieBiao activity;
    Map map;
    XiaXianListRefreshCall(Activity_XiaXianLieBiao acitivty) {
        this.activity = acitivty;
        map = new HashMap<String, Object>();
    }

    @Override
    public void onGetMoreCall() {
        // The token is written again on every call, so a token that changed after construction is
        // used on the next request.
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        activity.mDataGetor.getMoreData(ApiEndpoints.getStoreXiaxianList, map);
    }

    @Override
    public void onRefreshCall() {
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        // 获取最新数据
        activity.mDataGetor.getNewData(ApiEndpoints.getStoreXiaxianList, map);
    }
}
