/*
 * Handles the pay-info string reply. The body goes to the capture's parsePayInfo only when
 * ResponseParser reports status 0. Any other status is ignored without feedback.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;

class PayInfoResponseListener implements Response.Listener<String> {

	final MipcaActivityCapture capture;

	PayInfoResponseListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onResponse(Object tag, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			capture.parsePayInfo(response);
		}
	}
}
