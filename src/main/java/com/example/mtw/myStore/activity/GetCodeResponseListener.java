/*
 * Handles the server reply to a verification-code request on the registration screen. Code "00"
 * marks the code as sent, and every other code resets the countdown button and shows the server
 * message.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

import org.json.JSONObject;

class GetCodeResponseListener implements Response.Listener<JSONObject> {

	final Activity_Registered activity;

	GetCodeResponseListener(Activity_Registered activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o, JSONObject jsonObject) {
		String msg = jsonObject.optString("msg");
		String status = jsonObject.optString("code");
		if (status.equals("01")) {
			// Calling onFinish by hand restores the get-code button before cancel stops any
			// further ticks.
			activity.timeCount.onFinish();// 执行onFinish（）
			activity.timeCount.cancel();// 取消
			activity.Toast(msg);
		} else if (status.equals("02")) {
			activity.timeCount.onFinish();
			activity.timeCount.cancel();
			activity.Toast(msg);
		} else if (status.equals("03")) {
			activity.timeCount.onFinish();
			activity.timeCount.cancel();
			activity.Toast(msg);
		} else if (status.equals("00")) {
			activity.isGetCode = true;
		} else {
			activity.timeCount.onFinish();
			activity.timeCount.cancel();
			activity.Toast(msg);
		}
	}
}
