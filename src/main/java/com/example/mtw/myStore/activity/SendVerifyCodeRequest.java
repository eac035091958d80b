/*
 * Volley string request asking the server for a verification code, posting only a mobile field.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SendVerifyCodeRequest extends StringRequest {

	final Activity_RecoverPassword activity;
	final String phone;

	SendVerifyCodeRequest(Activity_RecoverPassword activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String phone) {
		super(method, url, responseListener, errorListener);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();

		// The phone number is fixed at construction, so a changed number needs a new request.
		params.put("mobile", phone);

		return params;
	}
}
