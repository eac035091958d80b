/*
 * Handles the server reply to an Alipay order request. When the reply's status parses as 0, it
 * decrypts the returned paySign with the DES key from resources and URL-encodes it. It then
 * appends the sign and the activity's sign type to the stored order string and runs an
 * AlipayPayTask on a new thread.
 */
package com.example.mtw.activity;

import com.example.mtw.R;
import com.example.mtw.util.DesCipher;
import com.example.mtw.util.ResponseParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class AlipayOrderResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	final FukuanSettle_Activity activity;
	final String orderInfo;
	AlipayOrderResponseListener(FukuanSettle_Activity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			String sign = null;
			try {
				sign = DesCipher.DecryptDoNet(response.optString("paySign"), activity.getResources().getString(R.string.des_key));
			} catch (Exception e) {
				e.printStackTrace();
				// If decryption fails, the listener stops here and no payment is started.
				return;
			}
			try {
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The sign is wrapped in double quotes: for order string a=1 and encoded sign x, the
			// result is a=1&sign="x"& followed by the sign type.
			String orderInfo1 = orderInfo + "&sign=" + "\"" + sign + "\"" + "&" + activity.getSignType();
			Runnable payRunnable = new AlipayPayTask(this, orderInfo1);
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}

}
