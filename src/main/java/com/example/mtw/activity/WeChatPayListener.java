/*
 * Starts a WeChat payment from a prepay response. On code 00 with a non-empty prepayId, it fills a
 * PayReq from the response fields, using the fixed package value Sign=WXPay, and sends it through
 * the activity's api. Only when sendReq returns true does it set the app-wide return code to 1 and
 * finish the activity. Code 99 and all other codes show a toast instead.
 */
package com.example.mtw.activity;

import com.example.mtw.MyApplication;
import com.example.mtw.util.ToastManager;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

class WeChatPayListener implements com.android.volley.Response.Listener<JSONObject>{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	WeChatPayListener(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject jsObject) {
		String code = jsObject.optString("code");

		if (code.equals("00")) {
			// An empty or missing prepayId skips the request with no message, even though the code
			// was 00.
			if(!"".equals(jsObject.optString("prepayId"))){
				PayReq payReq = new PayReq();
				payReq.appId = jsObject.optString("appId");
				payReq.partnerId = jsObject.optString("partnerId");
				payReq.prepayId = jsObject.optString("prepayId");
				payReq.nonceStr = jsObject.optString("nonceStr");
				payReq.timeStamp = jsObject.optString("timeStamp");
				payReq.packageValue = "Sign=WXPay";
				payReq.sign = jsObject.optString("paySign");
				if(activity.api.sendReq(payReq)){
					MyApplication.setWXReturnCode(1);
					activity.finish();
				}}
		} else if (code.equals("99")) {
			ToastManager.showToast("服务器繁忙，请稍后再试");
		} else {
			ToastManager.showToast(jsObject.optString("msg"));
		}
	}

}
