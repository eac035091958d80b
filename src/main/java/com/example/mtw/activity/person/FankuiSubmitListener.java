/*
 * Handles the server reply to a feedback submission: success opens the result screen, any other
 * status shows the server's message.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class FankuiSubmitListener implements Response.Listener<JSONObject> {

    final Fankui_Activity activity;

    FankuiSubmitListener(Fankui_Activity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object request, JSONObject jsonObject) {
        // The JSON object is turned back into a string because ResponseParser reads text; status 0
        // means success.
        if (ResponseParser.parseSatus(jsonObject.toString()) == 0) {
            activity.startActivity(new Intent(activity, Fankui_Result_Activity.class));
        } else {
            ToastManager.showToast(ResponseParser.parseMsg(jsonObject.toString()));
        }
    }
}
