/*
 * Turns pull-to-refresh and load-more events into mDataGetor calls on Collection_Activity. Both
 * calls go to GetCollectionList_Url with one parameter map that is built when the listener is
 * created.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;

class CollectionRefreshListener implements OnDataCallListener {
    final Collection_Activity activity;
    Map data_get_params;

    CollectionRefreshListener(Collection_Activity activity) {
        this.activity = activity;
        // The token is looked up once, at construction, not on each call. pageSize 15 must match
        // the short-page check in CollectionDataLoadListener.
        this.data_get_params = new HashMap();
        this.data_get_params.put("tokenType", 1);
        this.data_get_params.put("token", AppPrefs.getToken(activity));
        this.data_get_params.put("pageSize", 15);
    }

    @Override
    public void onRefreshCall() {
        activity.mDataGetor.getNewData(ServerUrls.GetCollectionList_Url, this.data_get_params);
    }

    @Override
    public void onGetMoreCall() {
        activity.mDataGetor.getMoreData(ServerUrls.GetCollectionList_Url, this.data_get_params);
    }
}
