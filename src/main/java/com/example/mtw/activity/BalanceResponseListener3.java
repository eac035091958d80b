/*
 * Handles the account-balance reply for the payment screen. On status 0 it stores the balance
 * string from the nested res object and shows it after a yuan sign. Status 99 shows a fixed busy
 * message, and any other status shows the server's message.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceResponseListener3 implements Response.Listener<String> {
	
	final FukuanSettle_Activity activity;
	
	BalanceResponseListener3(FukuanSettle_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object tag, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			try {
				JSONObject res = new JSONObject(response).getJSONObject("res");
				activity.yue = res.getString("balance");
				activity.tv_zhanghu_yue.setText("￥" + activity.yue);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (ResponseParser.parseSatus(response) == 99) {
			ToastManager.showToast("系统繁忙，请稍后再试");
		} else {
			ToastManager.showToast(ResponseParser.parseMes(response));
		}
	}

}
