package com.example.mtw.myStore.activity;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * The request body holds one field, "mobile", with the number captured when this object was
 * created.
 */
class SendVerifyCodeRequest extends ab {

	final Activity_RecoverPassword activity;
	final String phone;

	SendVerifyCodeRequest(Activity_RecoverPassword activity, int method, String url, r<String> responseListener, q errorListener, String phone) {
		super(method, url, responseListener, errorListener);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();

		params.put("mobile", phone);

		return params;
	}
}
