/*
 * Passes the raw string reply of the save-result request straight to the capture's
 * parseSaveResultInfo, with no status check.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;

class SaveResultResponseListener implements Response.Listener<String> {

	final MipcaActivityCapture capture;

	SaveResultResponseListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onResponse(Object tag, String response) {
		capture.parseSaveResultInfo(response);
	}
}
