/*
 * On any JSON reply, re-enables the activity's save-password button, restores its button_shadow
 * background and passes the reply to parseJson. The button becomes usable again whatever the reply
 * says.
 */
package com.example.mtw.activity;

import com.example.mtw.R;

import org.json.JSONObject;

import com.android.volley.Response;

class PswStatusResponseListener implements Response.Listener<JSONObject> {
	final FukuanSettle_Activity activity;
	PswStatusResponseListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		activity.btn_savePsw.setEnabled(true);
		activity.btn_savePsw.setBackgroundResource(R.drawable.button_shadow);
		activity. parseJson(response);
	}
}
