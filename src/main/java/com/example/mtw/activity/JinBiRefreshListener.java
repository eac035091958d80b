/*
 * Starts gold-record requests to ServerUrls.GetStoreGolPageList through activity.dataGetor, new
 * data on refresh and more data on load-more.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;

import java.util.Map;

class JinBiRefreshListener implements OnDataCallListener {
    private final JinBi_JiLu_Activity activity;
    /**
     * Built once from TokenParams.PMap and reused. The day key is overwritten before each call, so
     * a new spinner choice applies from the next request.
     */
    Map map;

    JinBiRefreshListener(JinBi_JiLu_Activity activity) {
        this.activity = activity;
        map = TokenParams.PMap();
    }

    @Override
    public void onGetMoreCall() {
        map.put("day", activity.type);
        activity.dataGetor.getMoreData(ServerUrls.GetStoreGolPageList, map);
    }

    @Override
    public void onRefreshCall() {
        map.put("day", activity.type);
        activity.dataGetor.getNewData(ServerUrls.GetStoreGolPageList, map);
    }
}
