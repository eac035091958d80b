/*
 * Volley error handler that stops the activity's authCodeTimer by calling onFinish and then
 * cancel, and shows a network-failure toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class PayNetworkErrorListener implements Response.ErrorListener {
	final FukuanSettle_Activity activity;
	PayNetworkErrorListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.authCodeTimer.onFinish();
		activity.authCodeTimer.cancel();
		ToastManager.showToast("哎呀，网络请求失败呢");
	}
}
