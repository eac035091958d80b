/*
 * Reads the account balance for the payment screen. When ResponseParser reports status 0, it
 * stores res.balance as text in the activity's yue field and shows it with a ￥ prefix.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class OrderBalanceListener implements Response.Listener<String> {
    final OrderZhiFu_Activity activity;

    OrderBalanceListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onResponse(Object tag, String response) {
        int status = ResponseParser.parseSatus(response);
        if (status == 0) {
            try {
                JSONObject balanceObj = new JSONObject(response).getJSONObject("res");
                // yue is set before the view is updated. If res or balance is missing,
                // getJSONObject or getString throws, so neither yue nor the text changes.
                this.activity.yue = balanceObj.getString("balance");
                this.activity.tv_zhanghu_yue.setText("￥" + this.activity.yue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
