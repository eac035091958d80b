/*
 * Forwards the raw QR code reply string unchanged to MyErweima_Activity.parseJson and leaves all
 * parsing to it.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

class ErweimaResponseListener implements Response.Listener<String> {
    final MyErweima_Activity activity;

    ErweimaResponseListener(MyErweima_Activity myErweima_Activity) {
        this.activity = myErweima_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        this.activity.parseJson(response);
    }
}
