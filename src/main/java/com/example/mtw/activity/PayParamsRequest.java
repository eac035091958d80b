/*
 * String request whose form body Volley builds from getParams. The body holds a fixed storeId of
 * "100", the amount given as needPay, and the activity's key as payNum.
 */
package com.example.mtw.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class PayParamsRequest extends StringRequest {
	final FukuanSettle_Activity activity;
	final String needPay;
	PayParamsRequest(FukuanSettle_Activity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String needPay) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.needPay = needPay;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("storeId", "100");
		params.put("payMoney", needPay);
		params.put("payNum", activity.key);
		return params;
	}

}
