/*
 * Supplies the request parameters for the brand-activity list and starts refresh and load-more
 * fetches through the fragment's dataGetor, with both sharing one map.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

class BrandActivitysParamsProvider implements OnDataCallListener {
    private final Brand_Activitys_Fragment fragment;
    Map map;

    BrandActivitysParamsProvider(Brand_Activitys_Fragment fragment) {
        this.fragment = fragment;
        // The map is filled only once, so token, state and way carry the fragment's values at
        // construction; later changes to those fields are not sent.
        map = new HashMap();
        map.put("tokenType", 2);
        map.put("token", UserAccount.getInstance().getToken());
        // 15 is also the threshold BrandActivitysCallback uses to turn load-more off.
        map.put("pageSize", 15);
        map.put("state", fragment.FragmentIndex);
        map.put("isGoldActivity", 1); //金币活动  1
        map.put("way", fragment.way);

    }

    @Override
    public void onGetMoreCall() {
        fragment.dataGetor.getMoreData(ApiEndpoints.GetBrandActivitysList, map);
    }

    @Override
    public void onRefreshCall() {
        fragment.dataGetor.getNewData(ApiEndpoints.GetBrandActivitysList, map);
    }
}
