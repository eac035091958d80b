/*
 * Handles the bank-list response for Activity_Caiwu_Tixianxxx: a success fills the activity's
 * allBank_list, and a failure reacts to two result codes.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class AllBankResponseListener implements Response.Listener<JSONObject> {
    final Activity_Caiwu_Tixianxxx activity;

    AllBankResponseListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // A parsed status of 0 means success; the whole response goes into the activity's bean,
        // and its list is appended to allBank_list without clearing it first.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            Gson gson = new Gson();
            activity.bean = gson.fromJson(response.toString(),
                    ResultListResponse.class);
            activity.allBank_list.addAll(activity.bean
                    .getList());
        } else {
            // Code "01" logs the account out and "99" passes the server msg to BusyErrorHandler;
            // any other code is ignored.
            if (ResponseParser.getResultCode(response).equals("01")) {
                UserAccount.getInstance().onLogout();
            } else if (ResponseParser.getResultCode(response).equals(
                    "99")) {
                BusyErrorHandler.code99(response.optString("msg"));
            }

        }
    }
}
