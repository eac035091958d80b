/*
 * Hands the raw string body of a password-recovery reply straight to the activity's parseJson
 * method without inspecting it.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;

class RecoverPasswordResponseListener2 implements Response.Listener<String> {

	final Activity_RecoverPassword activity;

	RecoverPasswordResponseListener2(Activity_RecoverPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o, String jsonObject) {
		activity.parseJson(jsonObject);
	}
}
