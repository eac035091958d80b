/*
 * Stores the coin balance from a balance reply in the activity's JinbiYuE without updating any
 * view. Code 01 logs out, 99 goes to BusyErrorHandler, and other failures toast the server
 * message.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class JinbiBalanceResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final Activity_Jinbiyewu activity;

    JinbiBalanceResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // The balance arrives as a decimal string and is truncated toward zero, so 12.9
            // becomes 12; an absent field yields an empty string, which parseDouble rejects.
            Double d = Double.parseDouble(response.optString("jinbiBalance"));
            activity.JinbiYuE = d.intValue();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            activity.Toast(ResponseParser.parseStoreMsg(response));
        }
    }
}
