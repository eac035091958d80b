/*
 * Turns the server's WeChat prepay reply into a payment request for the WeChat SDK. On status 0
 * the parsed bean is kept on the activity. If it has a prepay id, its fields are copied into a
 * PayReq and sent through the activity's api. Status 99 goes to the busy handler, and other
 * statuses show the server message.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class WechatPayResponseListener implements Response.Listener<String> {
	
	final FukuanSettle_Activity activity;
	
	WechatPayResponseListener(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, String response) {
		if (ResponseParser.parseSatus(response) == 0) {
			activity.bean = new Gson().fromJson(response,WeChatBean.class);
			// An empty prepay id skips the request without any message. A null one passes this
			// check.
			if (!"".equals(activity.bean.getRes().getPrepayId())) {
				PayReq req = new PayReq();
				req.appId = activity.bean.getRes().getAppId();
				req.partnerId = activity.bean.getRes().getPartnerId();
				req.prepayId = activity.bean.getRes().getPrepayId();
				req.nonceStr = activity.bean.getRes().getNonceStr();
				req.timeStamp = activity.bean.getRes().getTimeStamp();
				// The package value is a fixed literal, not taken from the reply.
				req.packageValue = "Sign=WXPay";
				req.sign = activity.bean.getRes().getPaySign();
				activity.api.sendReq(req);
			}
		} else if (ResponseParser.parseSatus(response) == 99) {
			BusyErrorHandler.code99(ResponseParser.parseMes(response));
		} else {
			ToastManager.showToast(ResponseParser.parseMes(response));
		}
	}

}
