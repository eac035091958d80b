/*
 * Supplies request parameters for YongJinJiLu_Activity's list. Refresh and load-more both put the
 * stored token and tokenType 1 into one shared map. They then ask mDataGetor for
 * ServerUrls.CommissionHistoryList, as new data or as more data.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;

class YongJinJiLuDataCallListener implements OnDataCallListener {
    final YongJinJiLu_Activity activity;
    /**
     * The same map is reused on every call, so put overwrites the same two keys each time instead
     * of adding entries.
     */
    Map map;

    YongJinJiLuDataCallListener(YongJinJiLu_Activity activity) {
        this.activity = activity;
        this.map = new HashMap();
    }

    @Override
    public void onGetMoreCall() {
        map.put("token", AppPrefs.getToken(activity.context));
        map.put("tokenType", 1);
        activity.mDataGetor.getMoreData(ServerUrls.CommissionHistoryList, map);
    }

    @Override
    public void onRefreshCall() {
        map.put("token", AppPrefs.getToken(activity.context));
        map.put("tokenType", 1);
        activity.mDataGetor.getNewData(ServerUrls.CommissionHistoryList, map);
    }

}
