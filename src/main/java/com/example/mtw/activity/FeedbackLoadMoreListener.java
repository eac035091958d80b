/*
 * Bridges the refreshable list's load-more and pull-to-refresh calls to activity.mDataGetor,
 * sending both to ServerUrls.FeedbackGetPageList with one shared parameter map of token, tokenType
 * 1 and pageIndex.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.OnDataCallListener;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;

import java.util.HashMap;
import java.util.Map;

class FeedbackLoadMoreListener implements OnDataCallListener {
    final Complain_Activity activity;
    Map data_get_params;

    FeedbackLoadMoreListener(Complain_Activity activity) {
        this.activity = activity;
        data_get_params = new HashMap();
        data_get_params.put("token", AppPrefs.getToken(activity));
        data_get_params.put("tokenType", "1");
        // The token is read from AppPrefs only once, here; every later refresh and load-more
        // request reuses this same map.
        data_get_params.put("pageIndex", activity.pageIndex);
    }

    @Override
    public void onGetMoreCall() {
        activity.mDataGetor.getMoreData(ServerUrls.FeedbackGetPageList, data_get_params);
    }

    @Override
    public void onRefreshCall() {
        activity.mDataGetor.getNewData(ServerUrls.FeedbackGetPageList, data_get_params);
    }
}
