/*
 * A Volley string request for coin payment whose form parameters are read from the activity when
 * Volley builds the body. They are the amount in tv_zhifujine and the activity's key as payNum.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PayRequest extends StringRequest{final Activity_Jinbiyewu activity;

	PayRequest(Activity_Jinbiyewu activity, int method, String url,
               com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener listener1) {
		super(method, url, listener, listener1);
		this.activity=activity;

	}


	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();

		params.put("storeId","100");
		params.put("payMoney",activity.tv_zhifujine.getText().toString());
		params.put("payNum",activity.key);

		return params;
	}
}
