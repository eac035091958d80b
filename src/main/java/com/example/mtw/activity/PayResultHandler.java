/*
 * Handles payment-result messages by their what code. For 1, it wraps the raw Alipay result string
 * in AlipayResult and routes by its resultStatus. "9000" opens Settlement_Result_Activity and
 * keeps this activity, while "8000" or any other status opens WXPayEntryActivity and finishes the
 * activity. For 2, it toasts the message object; other codes are ignored.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.util.ToastManager;
import com.example.mtw.wxapi.WXPayEntryActivity;

class PayResultHandler extends Handler {
	final FukuanSettle_Activity activity;
	PayResultHandler(FukuanSettle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: {//支付宝支付结果解析
				AlipayResult payResult = new AlipayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				if (TextUtils.equals(resultStatus, "9000")) // 判断resultStatus为“9000”则代表支付成功
				{
					activity.startActivity(new Intent(activity, Settlement_Result_Activity.class));
				} else if (TextUtils.equals(resultStatus, "8000")) {

					activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
					activity.finish();

				} else {
					activity.startActivity(new Intent(activity, WXPayEntryActivity.class));
					activity.finish();
				}
				break;
			}
			case 2: {
				ToastManager.showToast("检查结果为：" + msg.obj);
				break;
			}
			default:
				break;
		}
	}
}
