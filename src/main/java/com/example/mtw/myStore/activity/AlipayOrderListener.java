/*
 * Receives the server's Alipay order reply for Activity_Caiwu_Chongzhi and, on code "00", builds
 * the signed pay string and starts the payment on a new thread through AlipayPayRunnable. The pay
 * string joins three parts: the orderInfo passed in at construction, the decrypted and URL-encoded
 * paySign in quotes, and the activity's sign type. Code "99" shows a busy toast, and any other
 * code shows the reply's msg.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.R;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.ToastManager;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class AlipayOrderListener implements Response.Listener<JSONObject> {
	final Activity_Caiwu_Chongzhi activity;
	final String orderInfo;
	
	AlipayOrderListener(Activity_Caiwu_Chongzhi activity,String orderInfo){
		this.activity=activity;
		this.orderInfo=orderInfo;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject jsonObject) {
		String result = jsonObject.optString("code");

		if (result.equals("00")) {
			String sign = null;
			try {
				// paySign is decrypted with the des_key resource. If decryption throws, the payment
				// is not started.
				sign = DesCipher.DecryptDoNet(jsonObject.optString("paySign"),
						activity.getResources().getString(R.string.des_key));
			} catch (Exception ex) {
				ex.printStackTrace();
				ToastManager.showToast("服务器繁忙，请稍后再试");
				return;
			}

			// If UTF-8 encoding throws, sign keeps its decrypted but unencoded value and the
			// payment still goes ahead.
			try {
				String sign_codec = URLEncoder.encode(sign, "UTF-8");
				sign = sign_codec;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String payinfo = orderInfo + "&sign=\"" + sign + "\"&"
					+ activity.getSignType();
			final Runnable payRunnable = new AlipayPayRunnable(this,payinfo);

			// The pay call runs on its own thread, and AlipayPayRunnable hands the result back
			// through the activity's handler.
			new Thread(payRunnable).start();

		} else if (result.equals("99")) {
			ToastManager.showToast("服务器繁忙，请稍后再试");
		} else {
			ToastManager.showToast(jsonObject.optString("msg"));
		}

	}
	
}
