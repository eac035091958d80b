/*
 * Passes the raw string reply of a save request to activity.parseSaveResultInfo, with no status
 * check of its own.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

class SaveResultListener implements Response.Listener<String> {
    final Activitys_Duihuan_Pay_Activity activity;

    SaveResultListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, String response) {
        activity.parseSaveResultInfo(response);
    }
}
