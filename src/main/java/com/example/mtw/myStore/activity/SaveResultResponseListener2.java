/*
 * Forwards the raw string response to the activity's parseSaveResultInfo, which handles all of it.
 */
package com.example.mtw.myStore.activity;

class SaveResultResponseListener2 implements com.android.volley.Response.Listener<String> {
    final Activity_Jinbiyewu activity;

    SaveResultResponseListener2(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        this.activity.parseSaveResultInfo(response);
    }
}
