/*
 * Loads the bank list for the withdraw screen. On a success status it parses the whole response
 * into a ResultListResponse, keeps it on the activity and appends its entries to allBank_list.
 * Result code 01 logs the account out, and 99 passes the server msg to the busy handler.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.ResultListResponse;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class BankListResponseListener implements Response.Listener<JSONObject> {
    final Withdraw_Activity activity;

    BankListResponseListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.bean = new Gson().fromJson(response.toString(), ResultListResponse.class);
            // addAll appends to whatever allBank_list already holds.
            activity.allBank_list.addAll(activity.bean.getList());
        } else if (ResponseParser.getResultCode(response).equals("01")) {
            //清空账号信息
            UserAccount.getInstance().onLogout();
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            //系统繁忙，请稍后再试
            BusyErrorHandler.code99(response.optString("msg"));
        }
    }
}
