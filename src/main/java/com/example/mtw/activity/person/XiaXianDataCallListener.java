/*
 * Passes the pull-to-refresh and load-more requests of XiaXianList_Activity to its mDataGetor.
 * Both go to ApiEndpoints.getStoreXiaxianList with the activity's own map.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.ApiEndpoints;

class XiaXianDataCallListener implements OnDataCallListener {

    final XiaXianList_Activity activity;

    XiaXianDataCallListener(XiaXianList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetMoreCall() {
        // The map is read from the activity on each call, so any parameters in it must be set
        // there before a load starts.
        activity.mDataGetor.getMoreData(ApiEndpoints.getStoreXiaxianList, activity.map);
    }

    @Override
    public void onRefreshCall() {
        activity.mDataGetor.getNewData(ApiEndpoints.getStoreXiaxianList, activity.map);
    }

}
