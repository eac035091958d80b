/*
 * Supplies the request calls for the chain-join order list. It builds one parameter map at
 * construction with token type 2, the current user token, page size 15 and the activity's
 * activityId. A refresh goes through dataGetor.getNewData and a load-more through getMoreData,
 * both with the same endpoint and map.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

class OrderListParamsProvider implements OnDataCallListener{
    final Activity_LianShiTuoKe_Order activity;
    /**
     * Built once in the constructor, so the token and activityId are captured at that moment;
     * later changes on the activity or account are not seen.
     */
    Map params;

    OrderListParamsProvider(Activity_LianShiTuoKe_Order activity) {
        this.activity=activity;
        params = new HashMap();
        params.put("tokenType", 2);
        params.put("token", UserAccount.getInstance()
                .getToken());
        // Kept equal to the 15-item threshold in OrderDataCallback. No page index is put in this
        // map.
        params.put("pageSize", 15);
        params.put("activityId", activity.activityId);
    }


    @Override
    public void onGetMoreCall() {
        activity.dataGetor.getMoreData(
                ApiEndpoints.BrandActivityChainJoin_GetPageListByActivityId,
                params);
    }

    @Override
    public void onRefreshCall() {
        activity. dataGetor.getNewData(
                ApiEndpoints.BrandActivityChainJoin_GetPageListByActivityId,
                params);
    }
}
