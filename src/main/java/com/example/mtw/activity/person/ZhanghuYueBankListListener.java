/*
 * Loads the selectable banks for ZhanghuYue_Activity. On store status 0 the body becomes
 * ResultListResponse and its entries are appended to allBank_list, which BankItemClickListener2
 * indexes by position. Code "01" logs out through UserAccount and "99" goes to BusyErrorHandler.
 * Other codes are ignored.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class ZhanghuYueBankListListener implements Response.Listener<JSONObject> {
    final ZhanghuYue_Activity activity;

    ZhanghuYueBankListListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.bean = new Gson().fromJson(response.toString(), ResultListResponse.class);
            // Entries are appended without clearing, so each successful call adds the full list
            // again.
            activity.allBank_list.addAll(activity.bean.getList());
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        }
    }
}
