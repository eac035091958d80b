/*
 * Form request with two fields: payPassword, the MD5 digest from PayPasswordConfirmListener
 * upper-cased here, and the login token read from AppPrefs through that listener's activity.
 */
package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;

class VerifyPasswordRequest extends StringRequest {
	final PayPasswordConfirmListener confirmListener;
	final String psw;
	VerifyPasswordRequest(PayPasswordConfirmListener confirmListener, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String psw) {
		super(method, url, listener, errorListener);
		this.confirmListener = confirmListener;
		this.psw = psw;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// This gives the same upper-case form that BalancePayClickListener passes to yuePay; for
		// example, a digest "a1b2" is sent as "A1B2".
		params.put("payPassword", psw.toUpperCase());
		params.put("token", AppPrefs.getToken(confirmListener.activity));
		return params;
	}
}
