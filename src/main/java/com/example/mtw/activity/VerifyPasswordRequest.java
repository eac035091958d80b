package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;
import com.example.mtw.util.AppPrefs;

class VerifyPasswordRequest extends ab {
	final PayPasswordConfirmListener confirmListener;
	final String psw;
	VerifyPasswordRequest(PayPasswordConfirmListener confirmListener, int method, String url, r listener, q errorListener, String psw) {
		super(method, url, listener, errorListener);
		this.confirmListener = confirmListener;
		this.psw = psw;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("payPassword", psw.toUpperCase());
		params.put("token", AppPrefs.getToken(confirmListener.activity));
		return params;
	}
}
