package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Network-error handler for ZhongJiangRecorded_Acitvity that puts lv_record into its error state;
 * the VolleyError itself is not inspected.
 */
class ZhongJiangRecordedErrorListener implements Response.ErrorListener {
    final ZhongJiangRecorded_Acitvity activity;

    ZhongJiangRecordedErrorListener(ZhongJiangRecorded_Acitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.lv_record.notifyDataGetError();
    }
}
