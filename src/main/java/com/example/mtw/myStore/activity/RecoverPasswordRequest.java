/*
 * Volley string request that sets a new password; getParams supplies the form fields id and
 * NewPassword.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RecoverPasswordRequest extends StringRequest {

	final Activity_RecoverPassword activity;
	final String psw;

	RecoverPasswordRequest(Activity_RecoverPassword activity, int method,
						   String url, Response.Listener<String> responseListener,
						   Response.ErrorListener errorListener, String psw) {
		super(method, url, responseListener, errorListener);
		this.activity = activity;
		this.psw = psw;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();

		// memberId is read when Volley builds the body, so it must be set on the activity before
		// the request is sent.
		params.put("id", activity.memberId);
		params.put("NewPassword", psw);

		return params;
	}
}
