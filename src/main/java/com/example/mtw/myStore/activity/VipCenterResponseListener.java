/*
 * Forwards each JSON reply for the VIP center to the activity's parseJson, adding no status checks
 * of its own.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

import org.json.JSONObject;

class VipCenterResponseListener implements Response.Listener<JSONObject> {
    final Activity_VIP_Center activity;

    VipCenterResponseListener(Activity_VIP_Center acitvity) {
        this.activity = acitvity;
    }

    @Override
    public void onResponse(Object requestMethod, JSONObject response) {
        activity.parseJson(response);
    }
}
