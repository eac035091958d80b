/*
 * On the save-password reply, this re-enables btn_savePsw and restores its shadow background
 * first. It then hands the JSON to the capture's parseJson, so the button becomes usable again
 * whatever the reply contains.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;
import com.example.mtw.R;

import org.json.JSONObject;

class SavePswButtonResponseListener implements Response.Listener<JSONObject> {

	final MipcaActivityCapture capture;

	SavePswButtonResponseListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		capture.btn_savePsw.setEnabled(true);
		capture.btn_savePsw
				.setBackgroundResource(R.drawable.button_shadow);
		capture.parseJson(response);
	}
}
