/*
 * Stores the user's default bank data on the activity. Code 00 parses the whole response into a
 * UserBankBean, code 99 hands msg to the busy handler, and other codes do nothing.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.UserBankBean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 获取用户默认的银行资料：
 */
class UserBankResponseListener implements Response.Listener<JSONObject> {
    final Withdraw_Activity activity;
    final JSONObject request;

    UserBankResponseListener(Withdraw_Activity activity, JSONObject request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        String code = ResponseParser.getResultCode(response);
        // On any non-00 reply, UserBankbean keeps whatever value it had before.
        if (code.equals("00")) {
            activity.UserBankbean = new Gson().fromJson(response.toString(), UserBankBean.class);
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        }
    }
}
