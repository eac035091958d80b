/*
 * Handles the pay-password info reply for PswManager_Activity, handing the reply text unchanged to
 * parsePayInfo, which parses it itself.
 */
package com.example.mtw.activity.person;

import com.example.mtw.util.ResponseParser;

/**
 * Only status 0 reaches parsePayInfo; other responses are dropped.
 */
class PayPswInfoListener implements com.android.volley.Response.Listener<String> {
	private final PswManager_Activity activity;
	PayPswInfoListener(PswManager_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object t, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			activity.parsePayInfo(response);
		}
	}
}
