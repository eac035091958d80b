package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failed send-auth-code request: hands it to the owning screen's own error listener, which stops
 * the countdown.
 */
class SendAuthCodeErrorListener implements Response.ErrorListener {

	private final Response.ErrorListener listener;

	SendAuthCodeErrorListener(Activity_Caiwu_Tixianxxx activity) {
		listener = new NetworkErrorListener(activity);
	}

	SendAuthCodeErrorListener(Activitys_Duihuan_Pay_Activity activity) {
		listener = new SavePswErrorListener(activity);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		listener.onErrorResponse(error);
	}
}
