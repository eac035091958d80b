/*
 * Serves the list view's refresh and load-more calls for the group-order list. Both send one
 * parameter map to the activity's mDataGetor on the same endpoint, and the map is built once, at
 * construction.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.ApiEndpoints;
import com.example.mtw.myStore.account.UserAccount;

import java.util.HashMap;
import java.util.Map;

class TuanGouOrderListRefreshCall implements OnDataCallListener {
    final Activity_TuanGouZhongChou_Order_List activity;
    Map params;

    TuanGouOrderListRefreshCall(Activity_TuanGouZhongChou_Order_List acitivty) {
        this.activity = acitivty;
        // The token and activityId are copied into the map only here, so requests keep the values
        // present at construction time.
        params = new HashMap<String, Object>();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance().getToken());
        params.put("pageSize", 15);
        params.put("activityId", activity.activityId);
    }

    @Override
    public void onGetMoreCall() {
        activity.mDataGetor.getMoreData(ApiEndpoints.BrandActivityGrouponLaunch_GetPageListByActivityId, params);
    }

    @Override
    public void onRefreshCall() {
        activity.mDataGetor.getNewData(ApiEndpoints.BrandActivityGrouponLaunch_GetPageListByActivityId, params);
    }
}
