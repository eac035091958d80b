/*
 * Turns payment messages into screen changes on the settlement activity, on the looper of the
 * thread that built it. Message 1, posted by AliPayRunnable, holds the raw result string. Status
 * "9000" opens the result screen, any other status opens WXPayEntryActivity, and the activity
 * finishes either way. Message 2 toasts its payload.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.wxapi.WXPayEntryActivity;

	class AliPayHandler extends Handler {
		final Xiaofei_Quanfan_Settlement_Order_Activity activity;

		AliPayHandler(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				activity.payResult = new AlipayResult((String) msg.obj);
				// 同步返回需要验证的信息
				activity.payResult.getResult();

				String resultStatus = activity.payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					activity.startActivity(new Intent(activity,
							Settlement_Result_Activity.class));
					activity.finish();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					activity.startActivity(new Intent(activity,
							WXPayEntryActivity.class));
					activity.finish();

				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					activity.startActivity(new Intent(activity,
							WXPayEntryActivity.class));
					activity.finish();
					// Only this branch and case 2 reset payThread, and PaySignResponseListener
					// starts a payment thread only while that field is null.
					activity.payThread = null;

				}
				break;
			case 2:
				activity.MToast("检查结果为：" + msg.obj);
				activity.payThread = null;
				break;
			default:
				break;
			}
		}
	}
