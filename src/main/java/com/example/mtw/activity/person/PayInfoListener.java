/*
 * Passes a pay-info response string, with the isToPay flag fixed at construction, to
 * activity.parsePayInfo only when ResponseParser.parseSatus returns 0; any other status is
 * dropped.
 */
package com.example.mtw.activity.person;

import com.example.mtw.util.ResponseParser;

class PayInfoListener implements com.android.volley.Response.Listener<String> {
	private final OrderZhiFu_Activity activity;
	private final boolean isToPay;
	PayInfoListener(OrderZhiFu_Activity activity, boolean isToPay) {
		this.activity = activity;
		this.isToPay = isToPay;
	}

	@Override
	public void onResponse(Object t, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			activity.parsePayInfo(response, isToPay);
		}
	}
}
