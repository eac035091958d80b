/*
 * Receives a JSON reply for Withdraw_Activity but acts only on its result code. The code "00" and
 * any code other than "99" are ignored. The code "99" passes the reply's msg to
 * BusyErrorHandler.code99.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class PersonalBankListener implements Response.Listener<JSONObject> {

    final Withdraw_Activity activity;

    PersonalBankListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject responseObj) {
        if (!ResponseParser.getResultCode(responseObj).equals("00")) {
            if (ResponseParser.getResultCode(responseObj).equals("99")) {
                BusyErrorHandler.code99(responseObj.optString("msg"));
            }
        }

    }
}
