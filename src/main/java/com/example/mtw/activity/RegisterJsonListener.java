/*
 * Passes each JSON reply unchanged to the activity's parseJson.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

class RegisterJsonListener implements com.android.volley.Response.Listener<JSONObject> {
    final RegisterActivity activity;

    RegisterJsonListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        activity.parseJson(jsonObject);
    }
}
