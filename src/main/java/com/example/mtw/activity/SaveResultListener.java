/*
 * Passes the raw string body to the activity's parseSaveResultInfo, which does all the parsing.
 */
package com.example.mtw.activity;

import com.android.volley.Response;

/**
 * Save result listener
 */
class SaveResultListener implements Response.Listener<String> {
    final Settlement_Order_Activity activity;

    SaveResultListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object request, String response) {
        activity.parseSaveResultInfo(response);
    }
}
