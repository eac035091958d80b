/*
 * A Volley string request for a username and password login. It sends its fields as form
 * parameters, adding the JPush registration ID, the device description and the app version.
 */
package com.example.mtw;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
	final String password;
	final MainActivity activity;
	final String username;

	LoginRequest(MainActivity activity, int requestCode, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			String username, String password) {
		super(requestCode, url, listener, errorListener);
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	/**
	 * Volley reads these parameters only for POST or PUT bodies, so the requestCode passed to
	 * super as the method decides whether they are sent.
	 */
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap();
		params.put("uname", this.username);
		params.put("password", this.password);
		params.put("deviceId", JPushInterface.getRegistrationID(this.activity));
		params.put("phoneVersion", MyApplication.getDeviceInfo());
		params.put("appVersion",
				AppUtils.getAppVersion(this.activity.getApplicationContext()));
		return params;
	}
}
