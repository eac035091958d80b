package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.util.AppPrefs;

class TokenRequest extends ab {
	final FukuanSettle_Activity activity;
	TokenRequest(FukuanSettle_Activity activity, int method, String url, r listener, q errorListener) {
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
