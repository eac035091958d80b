/*
 * When the send-code request succeeds, this re-enables the save button and restores its
 * background, then passes the JSON reply to the activity's parseJson.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.R;

import org.json.JSONObject;

/**
 * Listener to reset password button after save response
 */
class SendCodeResponseListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;

    SendCodeResponseListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        activity.btn_savePsw.setEnabled(true);
        activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        activity.parseJson(response);
    }
}
