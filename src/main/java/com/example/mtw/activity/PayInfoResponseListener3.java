/*
 * Routes the payment-info reply for the payment screen. Status 0 hands the raw response to the
 * activity's parsePayInfo, and status 99 passes the server message to the busy-error handler. Any
 * other status shows the server message as a toast.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

class PayInfoResponseListener3 implements Response.Listener<String> {
	
	final FukuanSettle_Activity activity;
	
	PayInfoResponseListener3(FukuanSettle_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object tag, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			activity.parsePayInfo(response);
		} else if (ResponseParser.parseSatus(response) == 99) {
			BusyErrorHandler.code99(ResponseParser.parseMes(response));
		} else {
			ToastManager.showToast(ResponseParser.parseMes(response));
		}
	}

}
