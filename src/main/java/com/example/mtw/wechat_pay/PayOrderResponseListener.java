/*
 * Receives the prepay reply and, when its status parses to 0, stores the Gson-parsed WeChatBean on
 * the activity.
 */
package com.example.mtw.wechat_pay;

import com.android.volley.Response;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

class PayOrderResponseListener implements Response.Listener<String> {
	final PayActivity activity;

	PayOrderResponseListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object object, String result) {
		if(ResponseParser.parseSatus(result) == 0){
			WeChatBean bean = new Gson().fromJson(result, WeChatBean.class);
			// On any other status the activity keeps its previous bean.
			activity.bean = bean;
		}
	}

}
