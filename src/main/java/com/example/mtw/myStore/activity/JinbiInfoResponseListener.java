/*
 * Handles the coin info response by passing the JSON to parseJson. Before that, it re-enables the
 * save-password button with its shadow background, but only while songjinbi is false.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.R;

import org.json.JSONObject;

class JinbiInfoResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;

    JinbiInfoResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (!this.activity.songjinbi) {
            this.activity.btn_savePsw.setEnabled(true);
            this.activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        }
        this.activity.parseJson(response);
    }
}
