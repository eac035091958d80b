/*
 * Stores the user's saved bank details on ZhanghuYue_Activity. Code "00" parses the whole reply
 * into UserBankBean and assigns it to UserBankbean. "99" goes to BusyErrorHandler. Any other code
 * leaves the previous bean in place.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.bean.UserBankBean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class ZhanghuYueUserBankListener implements Response.Listener<JSONObject> {
    final ZhanghuYue_Activity activity;

    ZhanghuYueUserBankListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.getResultCode(response).equals("00")) {
            activity.UserBankbean = new Gson().fromJson(response.toString(), UserBankBean.class);
        } else if (ResponseParser.getResultCode(response).equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        }
    }
}
