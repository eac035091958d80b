/*
 * Supplies the paging calls for Activity_TuanGouZhongChou_Order. Refresh calls
 * mDataGetor.getNewData and load-more calls getMoreData, and both send one shared parameter map to
 * the group-order page-list endpoint.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据分页获取回调
 *
 */
class GroupOrderPagingListener implements OnDataCallListener {
    private final Activity_TuanGouZhongChou_Order activity;
    Map params;

    GroupOrderPagingListener(Activity_TuanGouZhongChou_Order activity) {
        this.activity = activity;

        // The map is built once, so the token and launchId are the values held at construction. A
        // later change to either is not sent. pageSize 15 matches the 15-row threshold that
        // OrderListDataCallback uses to decide whether more pages remain.
        params = new HashMap();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance().getToken());
        params.put("pageSize", 15);
        params.put("launchId", activity.launchId);
    }

    @Override
    public void onGetMoreCall() {
        activity.mDataGetor.getMoreData(
                ApiEndpoints.BrandActivityGrouponRegister_GetPageListByLaunchId,
                params);
    }

    @Override
    public void onRefreshCall() {
        activity.mDataGetor.getNewData(
                ApiEndpoints.BrandActivityGrouponRegister_GetPageListByLaunchId,
                params);
    }
}
