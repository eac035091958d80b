/*
 * Volley string request whose form body is built from the owning Activity_Caiwu_Chongzhi screen
 * only when Volley asks for parameters.
 */
package com.example.mtw.myStore.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class WxPayRequest extends StringRequest {
	final Activity_Caiwu_Chongzhi activity;

	WxPayRequest(Activity_Caiwu_Chongzhi activity, int method,
			String url, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("storeId", "100");
		params.put("payMoney", activity.et_caiwu_chongzhiCount.getText().toString());
		params.put("payNum", activity.key);
		return params;
	}
}
