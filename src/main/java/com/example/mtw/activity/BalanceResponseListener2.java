/*
 * When the parsed status is 0, stores res.balance in the activity's yue field and shows it,
 * prefixed with a yuan sign, in the balance view.
 */
package com.example.mtw.activity;

import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceResponseListener2 implements com.android.volley.Response.Listener<String>{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	BalanceResponseListener2(
			Xiaofei_Quanfan_Settlement_Order_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object requestCode, String result) {
		int status = ResponseParser.parseSatus(result);

		if (0 == status) {
			JSONObject object;
			try {
				object = new JSONObject(result).getJSONObject("res");
				activity.yue = object.getString("balance");
				activity.tv_zhanghu_yue.setText(
						"￥" + activity.yue);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
