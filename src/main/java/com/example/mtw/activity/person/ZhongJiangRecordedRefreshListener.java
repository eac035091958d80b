/*
 * Connects lv_record's pull-to-refresh to ZhongJiangRecorded_Acitvity.getDate; only refresh starts
 * a request.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.OnDataCallListener;

class ZhongJiangRecordedRefreshListener implements OnDataCallListener {
    final ZhongJiangRecorded_Acitvity activity;

    ZhongJiangRecordedRefreshListener(ZhongJiangRecorded_Acitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshCall() {
        activity.getDate();
    }

    @Override
    public void onGetMoreCall() {
    }
}
