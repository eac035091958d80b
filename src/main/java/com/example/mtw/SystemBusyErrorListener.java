/*
 * A Volley error listener that shows a generic system-busy toast for any failure, ignoring the
 * error's details.
 */
package com.example.mtw;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class SystemBusyErrorListener implements Response.ErrorListener {
	final MainActivity activity;

	SystemBusyErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		ToastManager.showToast("系统繁忙，请稍后再试");
	}
}
