/*
 * Volley string request for the prepay call, whose POST form carries the activity's order number.
 */
package com.example.mtw.wechat_pay;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PrepayRequest extends StringRequest {
	final PayActivity activity;

	PrepayRequest(PayActivity activity, int Method, String url, 
			Response.Listener<String> responseListener,
			Response.ErrorListener errorListener) {
		super(Method, url, responseListener, errorListener);
		this.activity = activity;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ordernumber", activity.ordernumber);
		// Page is always sent as 1; only the order number comes from the activity.
		params.put("page", "1");
		return params;
	}

}
