package com.example.mtw.myStore.activity;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form fields for the new-password call from the member id held by the activity and the
 * new password.
 */
class RecoverPasswordRequest extends ab {

	final Activity_RecoverPassword activity;
	final String psw;

	RecoverPasswordRequest(Activity_RecoverPassword activity, int method,
						   String url, r<String> responseListener,
						   q errorListener, String psw) {
		super(method, url, responseListener, errorListener);
		this.activity = activity;
		this.psw = psw;
	}

	/**
	 * memberId is read from the activity when the fields are built, not when this object is
	 * created.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();

		params.put("id", activity.memberId);
		params.put("NewPassword", psw);

		return params;
	}
}
