/*
 * Handles the bank-info reply of the withdraw screen. Only result code "99" has a visible effect:
 * the reply's msg goes to BusyErrorHandler.code99. Any other code changes nothing.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class PersonalBankResponseListener implements Response.Listener<JSONObject> {
    final Activity_Caiwu_Tixianxxx activity;

    PersonalBankResponseListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.getResultCode(response).equals("00")) {
        } else {
            if (ResponseParser.getResultCode(response).equals("99")) {
                BusyErrorHandler.code99(response.optString("msg"));
            }
        }
    }
}
