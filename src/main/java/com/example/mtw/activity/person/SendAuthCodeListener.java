/*
 * On a successful auth-code reply, re-enables PswManager_Activity's save button before passing the
 * JSON to parseJson, whatever code the reply holds.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

import org.json.JSONObject;

/*
* 成功方法
* */
class SendAuthCodeListener implements Response.Listener<JSONObject> {
    final PswManager_Activity activity;

    SendAuthCodeListener(PswManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        activity.btn_savePsw.setEnabled(true);
        activity.parseJson(response);
    }
}
