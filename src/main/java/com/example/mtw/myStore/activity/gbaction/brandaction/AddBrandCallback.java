/*
 * Handles the reply to an add-brand request for Activity_Brand_ActionGB. Status 0 shows a toast
 * and closes the screen. Otherwise the string code decides the outcome: "01" logs out, "99" goes
 * to the shared busy handler, and anything else shows a toast of the server message.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class AddBrandCallback implements Response.Listener<JSONObject> {
    final Activity_Brand_ActionGB activity;

    AddBrandCallback(Activity_Brand_ActionGB activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        int resultCode = ResponseParser.parseStoreSatus(response.toString());
        if (resultCode == 0) {
            activity.toast("添加成功");
            activity.finish();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();

        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            // optString returns "" when msg is absent, so trim never receives null.
            activity.toast(response.optString("msg").trim());
        }
    }
}
