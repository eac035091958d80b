/*
 * Turns the server's WeChat prepay reply for Activity_Caiwu_Chongzhi into a PayReq and sends it
 * through the activity's api. On status 0 the reply is parsed into the activity's bean. An empty
 * prepayId shows a toast suggesting another payment method; otherwise the request fields come from
 * the bean's res object and the WX return code is set to 2. A non-zero status does nothing.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.MyApplication;
import com.example.mtw.bean.WeChatBean;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;

class WxPayResponseListener implements Response.Listener<String> {
	final Activity_Caiwu_Chongzhi activity;

	WxPayResponseListener(Activity_Caiwu_Chongzhi activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, String stringResponse) {
		int status = ResponseParser.parseSatus(stringResponse);

		if (status == 0) {
			Gson gson = new Gson();
			activity.bean = gson.fromJson(stringResponse, WeChatBean.class);

			if ("".equals(activity.bean.getRes().getPrepayId())) {
				ToastManager.showToast("无法使用微信支付，请尝试其他支付方式");
			} else {
				PayReq req = new PayReq();
				req.appId = activity.bean.getRes().getAppId();
				req.partnerId = activity.bean.getRes().getPartnerId();
				req.prepayId = activity.bean.getRes().getPrepayId();
				req.nonceStr = activity.bean.getRes().getNonceStr();
				req.timeStamp = activity.bean.getRes().getTimeStamp();
				// The package value is a fixed literal, not a field taken from the reply.
				req.packageValue = "Sign=WXPay";
				req.sign = activity.bean.getRes().getPaySign();

				activity.api.sendReq(req);

				MyApplication.setWXReturnCode(2);
			}
		}
	}

}
