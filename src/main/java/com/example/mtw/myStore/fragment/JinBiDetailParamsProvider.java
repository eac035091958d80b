/*
 * Supplies the parameters for JinBi detail list fetches and starts them through the fragment's
 * mDataGetor.
 */
package com.example.mtw.myStore.fragment;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

class JinBiDetailParamsProvider implements OnDataCallListener {


    private final JinBidetail_Fragment fragment;
    Map map;


    JinBiDetailParamsProvider(JinBidetail_Fragment fragment) {
        this.fragment = fragment;
        map = new HashMap();
    }

    @Override
    public void onGetMoreCall() {
        // token and type are written again on every call, so each request carries the current
        // token and the type in fragment.index at call time; the reused map just overwrites the
        // old values.
        map.put("token", UserAccount.getInstance().getToken());
        map.put("type", fragment.index);
        fragment.mDataGetor.getMoreData(ApiEndpoints.GetShopJinBiDetails, map);
    }

    @Override
    public void onRefreshCall() {
        map.put("token", UserAccount.getInstance().getToken());
        map.put("type", fragment.index);
        fragment.mDataGetor.getNewData(ApiEndpoints.GetShopJinBiDetails, map);
    }
}
