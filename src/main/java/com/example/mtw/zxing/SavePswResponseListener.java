/*
 * Reads code and msg from the save-password reply. Code "00" calls savePsw on the capture. Every
 * other code, whether listed or not, shows the server's msg as a toast.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SavePswResponseListener implements Response.Listener<JSONObject> {

	final MipcaActivityCapture capture;

	SavePswResponseListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		// optString returns "" for a missing field, so code is never null here. A reply without a
		// code falls through to the final toast branch.
		String code = response.optString("code");
		String msg = response.optString("msg");
		if (code.equals("00")) {

			capture.savePsw();
		} else if (code.equals("01")) {
			ToastManager.showToast(msg);
		} else if (code.equals("02")) {
			ToastManager.showToast(msg);
		} else if (code.equals("03")) {
			ToastManager.showToast(msg);
		} else if (code.equals("04")) {
			ToastManager.showToast(msg);
		} else if (code.equals("05")) {
			ToastManager.showToast(msg);
		} else if (code.equals("06")) {
			ToastManager.showToast(msg);
		} else if (code.equals("07")) {
			ToastManager.showToast(msg);
		} else {
			ToastManager.showToast(msg);
		}
	}
}
