/*
 * Handles any Volley failure for this screen. It calls onFinish and then cancel on capture.mc, so
 * the countdown's finished state is applied before it stops. It then shows a network-failure
 * toast.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class NetworkErrorListener implements Response.ErrorListener {

	final MipcaActivityCapture capture;

	NetworkErrorListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		capture.mc.onFinish();
		capture.mc.cancel();
		ToastManager.showToast("哎呀，网络请求失败呢");
	}
}
