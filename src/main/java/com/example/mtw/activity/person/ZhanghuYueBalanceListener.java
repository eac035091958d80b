/*
 * Updates ZhanghuYue_Activity's balance from a reply with status 0. It stores res.balance in yue
 * and shows it after a full-width yuan sign. Any other status is ignored without a message.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class ZhanghuYueBalanceListener implements Response.Listener<String> {
    final ZhanghuYue_Activity activity;

    ZhanghuYueBalanceListener(ZhanghuYue_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (ResponseParser.parseSatus(response) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // If res or balance is missing, a JSONException is printed, and both yue and the
                // text view keep their old values.
                JSONObject res = jsonObject.getJSONObject("res");
                activity.yue = res.getString("balance");
                activity.tv_zhanghu_yue.setText("￥" + activity.yue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
