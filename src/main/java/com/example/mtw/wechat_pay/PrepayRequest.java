package com.example.mtw.wechat_pay;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

class PrepayRequest extends ab {
	final PayActivity activity;

	PrepayRequest(PayActivity activity, int Method, String url, 
			r<String> responseListener,
			q errorListener) {
		super(Method, url, responseListener, errorListener);
		this.activity = activity;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ordernumber", activity.ordernumber);
		params.put("page", "1");
		return params;
	}

}
