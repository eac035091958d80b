/*
 * Handles the balance reply for the withdraw screen. When the status parse yields 0, it reads
 * res.balance from the JSON body and shows it with a 元 suffix in the balance hint.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取余额的成功回掉
 */
class BalanceResponseListener2 implements Response.Listener<String> {
    final Withdraw_Activity activity;

    BalanceResponseListener2(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestCode, String response) {

        // Any other status leaves the hint unchanged. A body that lacks res or balance is caught
        // below and only logged.
        if (ResponseParser.parseSatus(response) == 0) {
            try {
                JSONObject json_data = new JSONObject(response);
                JSONObject json_res = json_data.getJSONObject("res");
                String balance = json_res.getString("balance");
                activity.tv_balanceHint.setText(balance + "元");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
