package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Network-error handler for ZhongJiangRecord_Activity that puts mRefreshableListView into its
 * error state; the VolleyError itself is not inspected.
 */
class ZhongJiangRecordErrorListener implements Response.ErrorListener {
    final ZhongJiangRecord_Activity activity;

    ZhongJiangRecordErrorListener(ZhongJiangRecord_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mRefreshableListView.notifyDataGetError();
    }
}
