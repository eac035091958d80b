/*
 * Handles the reply to checking the auth code on PswManager_Activity; psw is the password captured
 * when the request was made, so edits while waiting do not change what savePsw receives.
 */
package com.example.mtw.activity.person;

import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

/**
 * Only "00" saves the password locally.
 */
class ValidateCodeListener implements com.android.volley.Response.Listener<JSONObject> {
	private final PswManager_Activity activity;
	private final String psw;
	ValidateCodeListener(PswManager_Activity activity, String psw) {
		this.activity = activity;
		this.psw = psw;
	}

	@Override
	public void onResponse(Object t, JSONObject response) {
		// optString returns "" for a missing key, so a reply with no code falls to the final
		// branch rather than throwing.
		String code = response.optString("code");
		String msg = response.optString("msg");
		if (code.equals("00")) {

			activity.savePsw(psw);
			
		} else {
			// Every other code, listed or not, shows the server msg, and a missing msg gives an
			// empty toast.
			if (code.equals("01")) {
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
}
