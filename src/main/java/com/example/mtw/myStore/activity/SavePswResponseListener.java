/*
 * On the withdrawal-password save reply, re-enables the save button, restores its normal
 * background, and hands the JSON to the activity's parseJson.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.R;

import org.json.JSONObject;

class SavePswResponseListener implements Response.Listener<JSONObject> {
    final Activity_Caiwu_Tixianxxx activity;

    SavePswResponseListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The button is restored before parsing, so it is usable again whatever the reply says.
        activity.btn_savePsw.setEnabled(true);
        activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        activity.parseJson(response);
    }
}
