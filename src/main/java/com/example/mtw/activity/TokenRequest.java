/*
 * String request that sends one form field, the login token that AppPrefs holds for the activity.
 * The token is read when Volley builds the body, so the token stored at sending time is used.
 */
package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;

class TokenRequest extends StringRequest {
	final FukuanSettle_Activity activity;
	TokenRequest(FukuanSettle_Activity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", AppPrefs.getToken(activity));
		return params;
	}
}
