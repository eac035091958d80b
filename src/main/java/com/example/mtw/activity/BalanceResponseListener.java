/*
 * Handles the balance request's text response for the settlement screen. When ResponseParser
 * reports status 0, it reads res.balance, stores it in the activity's yue field and shows it after
 * a yuan sign.
 */
package com.example.mtw.activity;

import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户余额响应监听器
 */
class BalanceResponseListener implements com.android.volley.Response.Listener<String> {
    private final Settlement_Order_Activity settlementActivity;

    BalanceResponseListener(Settlement_Order_Activity activity) {
        this.settlementActivity = activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        // Any other status is ignored silently, leaving the previous balance on screen.
        if (ResponseParser.parseSatus(response) == 0) {
            try {
                JSONObject resObject = new JSONObject(response);
                JSONObject obejct = resObject.getJSONObject("res");
                settlementActivity.yue = obejct.getString("balance");
                settlementActivity.tv_zhanghu_yue.setText("￥" + settlementActivity.yue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
