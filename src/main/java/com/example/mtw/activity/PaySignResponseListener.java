/*
 * Turns a signed-order response into an Alipay payment. On code 00 it decrypts paySign with
 * DesCipher.DecryptDoNet using the des_key string resource, then URL-encodes it. It appends that
 * and the activity's sign type to orderInfo and runs AliPayRunnable on a new thread. Code 99 shows
 * a busy toast, and any other code toasts the server's msg.
 */
package com.example.mtw.activity;

import com.example.mtw.R;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.ToastManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class PaySignResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	final String orderInfo;

	PaySignResponseListener(
			Xiaofei_Quanfan_Settlement_Order_Activity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject jsObject) {
		String code = jsObject.optString("code");

		if (code.equals("00")) {
			String sign = null;

			try {
				sign = DesCipher.DecryptDoNet(jsObject.optString("paySign"),
						activity.getResources().getString(R.string.des_key));
			} catch (Exception e) {
				e.printStackTrace();
				// A failed decrypt drops the payment without telling the user.
				return;
			}

			try {
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\""
					+ "&" + activity.getSignType();
			Runnable payRunnable = new AliPayRunnable(this, payInfo);

			// While a payment thread exists no second one starts; AliPayHandler clears payThread
			// on failure.
			if (activity.payThread == null) {
				// 必须异步调用
				activity.payThread = new Thread(payRunnable);
				activity.payThread.start();
			}

		} else if (code.equals("99")) {
			ToastManager.showToast("服务器繁忙，请稍后再试");
		} else {
			ToastManager.showToast(jsObject.optString("msg"));
		}
	}

}
