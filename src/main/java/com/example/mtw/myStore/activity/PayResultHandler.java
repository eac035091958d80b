/*
 * Handles results posted back to the main thread for Activity_Caiwu_Chongzhi. What 1 carries the
 * raw Alipay result string, parsed by AlipayResult. Status "9000" opens Settlement_Result_Activity
 * and finishes; "8000" opens WXPayEntryActivity and finishes; any other status opens
 * WXPayEntryActivity but leaves this activity open. What 2 shows its object in a toast.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.example.mtw.MyApplication;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.alipay.AlipayResult;
import com.example.mtw.util.ToastManager;
import com.example.mtw.wxapi.WXPayEntryActivity;

class PayResultHandler extends Handler {
	final Activity_Caiwu_Chongzhi activity;

	PayResultHandler(Activity_Caiwu_Chongzhi activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 支付宝支付结果
		case 1: {
			// Sets the application-wide WX return code to 2 before any branch, the same value
			// WxPayResponseListener sets after sending a WeChat request.
			MyApplication.setWXReturnCode(2);
			AlipayResult payResult = new AlipayResult((String) msg.obj);
			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// 判断resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				activity.startActivity(new Intent(activity,
						Settlement_Result_Activity.class));
				activity.finish();
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					activity.startActivity(new Intent(activity,
							WXPayEntryActivity.class));
					activity.finish();

				} else {
					activity.startActivity(new Intent(activity,
							WXPayEntryActivity.class));

				}
			}
			break;
		}
		// 检查结果
		case 2: {
			ToastManager.showToast("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}
}
