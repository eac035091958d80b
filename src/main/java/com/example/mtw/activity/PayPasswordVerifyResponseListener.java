/*
 * Parses the password-verification reply as JSON and branches on its status string. "0" calls
 * createLiushuiNumber with the prompt's pay way, type and amount, and "99" shows a server-busy
 * toast. Any other value opens a wrong-password alert: its positive button leads to the reset
 * dialog and its negative button just closes it for another try. Malformed JSON or a missing
 * status is only logged, so the user sees no feedback.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.widget.Button;

import com.example.mtw.R;
import com.example.mtw.util.ToastManager;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PayPasswordVerifyResponseListener implements Response.Listener<String> {
	final PayPasswordConfirmListener confirmListener;
	PayPasswordVerifyResponseListener(PayPasswordConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void onResponse(Object tag, String response) {
		JSONObject jo;
		try {
			jo = new JSONObject(response);
			String status = jo.getString("status");
			if ("0".equals(status)) {
				confirmListener.activity.createLiushuiNumber(confirmListener.payWay, confirmListener.type, confirmListener.money);
			} else if ("99".equals(status)) {
				ToastManager.showToast("服务器繁忙，请稍后再试");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(confirmListener.activity);
				AlertDialog ad = builder.create();
				ad.setMessage("支付密码错误");
				ad.setButton(AlertDialog.BUTTON_POSITIVE, "忘记支付密码", new ForgotPasswordClickListener(PayPasswordVerifyResponseListener.this));
				ad.setButton(AlertDialog.BUTTON_NEGATIVE, "重试", new RetryPasswordClickListener(PayPasswordVerifyResponseListener.this));
				ad.show();
				// The buttons are fetched after show(), because AlertDialog returns no buttons
				// before then; both get the primary colour.
				Button nbutton = ad.getButton(AlertDialog.BUTTON_POSITIVE);
				Button pbutton = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
				pbutton.setTextColor(confirmListener.activity.getResources().getColor(R.color.colorPrimary));
				nbutton.setTextColor(confirmListener.activity.getResources().getColor(R.color.colorPrimary));

			}


		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
