/*
 * Handles a gift history response the same way as the paging listener, appending parsed items to
 * history_list and refreshing its adapter. It differs in two ways: it reads the code field
 * directly, and for 99 it shows a fixed busy toast instead of calling BusyErrorHandler.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ActivityListResponse2;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class GiftHistoryResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Activity_Jinbiyewu activity;

    GiftHistoryResponseListener(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // optString returns an empty string when code is absent, so such a response falls through
        // to the last branch.
        String code = response.optString("code");
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            ActivityListResponse2 list_response = (ActivityListResponse2) new Gson().fromJson(response.toString(), ActivityListResponse2.class);
            this.activity.history_list.addAll(list_response.getList());
            this.activity.historyAdapter.notifyDataSetChanged();
        } else if (code.equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (code.equals("99")) {
            this.activity.Toast("服务器繁忙，请稍后再试");
        } else {
            this.activity.Toast(ResponseParser.parseStoreMsg(response));
        }
    }
}
