/*
 * Handles a page of gift history. On a success status it parses the body with Gson into
 * ActivityListResponse2, appends its list to history_list and refreshes historyAdapter. Result
 * code 01 logs the account out, 99 goes to BusyErrorHandler, and any other code shows the server
 * msg.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ActivityListResponse2;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class GiftHistoryPageResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;

    GiftHistoryPageResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            ActivityListResponse2 list_response = (ActivityListResponse2) new Gson().fromJson(response.toString(), ActivityListResponse2.class);
            // Items are appended, not replaced, so successive pages build one list in the order
            // they arrive.
            this.activity.history_list.addAll(list_response.getList());
            this.activity.historyAdapter.notifyDataSetChanged();
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
            this.activity.Toast(response.optString("msg"));
        }
    }
}
