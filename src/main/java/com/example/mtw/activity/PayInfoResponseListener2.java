/*
 * Passes a pay-info response with parsed status 0 to the activity's parsePayInfo, together with
 * the isToPay flag given at construction. Other statuses are dropped without notice.
 */
package com.example.mtw.activity;

import com.example.mtw.util.ResponseParser;

class PayInfoResponseListener2 implements com.android.volley.Response.Listener<String>{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	final boolean isToPay;

	PayInfoResponseListener2(
			Xiaofei_Quanfan_Settlement_Order_Activity activity,
			boolean isToPay) {
		this.activity = activity;
		this.isToPay = isToPay;
	}

	@Override
	public void onResponse(Object requestCode, String jsonObject) {
		int status = ResponseParser.parseSatus(jsonObject);

		if (0 == status) {
			activity.parsePayInfo(jsonObject,
					isToPay);
		}
	}
}
