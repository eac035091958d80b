/*
 * Volley string request for the QR code that posts the activity's myToKen and tokenType as form
 * fields.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ErweimaRequest extends StringRequest {
    final MyErweima_Activity activity;

    ErweimaRequest(MyErweima_Activity myErweima_Activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = myErweima_Activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap();
        map.put("token", this.activity.myToKen);
        map.put("tokenType", this.activity.tokenType);
        return map;
    }
}
