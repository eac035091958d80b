/*
 * Passes the raw string reply of a save request on the withdrawal screen to the activity's
 * parseSaveResultInfo, which does all the interpreting.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

class SaveResultResponseListener implements Response.Listener<String> {
    final Activity_Caiwu_Tixianxxx activity;

    SaveResultResponseListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        activity.parseSaveResultInfo(response);
    }
}
