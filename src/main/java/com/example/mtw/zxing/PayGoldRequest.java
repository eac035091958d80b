/*
 * Volley string request whose form parameters are the saved token plus shop id, number and an
 * upper-cased password read from the scanner activity.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

class PayGoldRequest extends StringRequest {

	final MipcaActivityCapture capture;

	final String password;

	PayGoldRequest(MipcaActivityCapture capture, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			String pass) {
		super(method, url, listener, errorListener);
		this.capture = capture;
		this.password = pass;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley reads these values when it builds the body, so the activity's fields are taken at
		// send time, not at construction.
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", AppPrefs.getToken(capture));
		map.put("ShopId", capture.shopId);
		map.put("number", capture.Number);
		map.put("password", password.toUpperCase());
		return map;
	}
}
