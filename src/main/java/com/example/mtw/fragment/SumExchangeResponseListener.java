/*
 * Hands a reply to SumExchange_Activity.parseJSON only when its code is "00"; a reply with another
 * code, or none, is ignored without a toast.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

class SumExchangeResponseListener implements Response.Listener<JSONObject> {
    SumExchange_Activity activity;

    SumExchangeResponseListener(SumExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public void onResponse(Object taskId, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            activity.parseJSON(response);
        }
    }
}
