/*
 * Withdraw_Activity's counterpart: on any successful reply it re-enables the save button and
 * restores its button_shadow background, then passes the JSON to parseJson, so the button returns
 * before the reply is judged.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.R;

import org.json.JSONObject;

/*
* 成功方法
* */
class SendAuthCodeResponseListener implements Response.Listener<JSONObject> {
    final Withdraw_Activity activity;

    SendAuthCodeResponseListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        activity.btn_savePsw.setEnabled(true);
        activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
        activity.parseJson(response);
    }
}
