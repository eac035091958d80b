/*
 * Handles the server reply to checking the entered verification code during registration. Code
 * "00" continues through the activity's Yanzheng method, and every other code only toasts the
 * server's msg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

import org.json.JSONObject;

class VerifyCodeResponseListener implements Response.Listener<JSONObject> {

	final Activity_Registered activity;

	VerifyCodeResponseListener(Activity_Registered activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o, JSONObject jsonObject) {
		String status = jsonObject.optString("code");
		String msg = jsonObject.optString("msg");

		if (status.equals("00")) {
			activity.Yanzheng();
		} else if (status.equals("01")) {
			activity.Toast(msg);
		} else if (status.equals("02")) {
			activity.Toast(msg);
		} else if (status.equals("03")) {
			activity.Toast(msg);
		} else if (status.equals("04")) {
			activity.Toast(msg);
		} else if (status.equals("05")) {
			activity.Toast(msg);
		} else if (status.equals("06")) {
			activity.Toast(msg);
		} else if (status.equals("07")) {
			activity.Toast(msg);
		} else {
			activity.Toast(msg);
		}
	}
}
