/*
 * Positive-button handler for the pay-password prompt. An entry that is empty after trimming gets
 * a toast. Otherwise the password is MD5-hashed and posted to the verification endpoint through
 * VerifyPasswordRequest, and PayPasswordVerifyResponseListener handles the reply. That listener
 * reads payWay, type and money from here to call createLiushuiNumber on success.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.mtw.MyApplication;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.wechat_pay.Md5Util;

class PayPasswordConfirmListener implements DialogInterface.OnClickListener {
	final FukuanSettle_Activity activity;
	final EditText editText;
	final String payWay;
	final String type;
	final String money;
	PayPasswordConfirmListener(FukuanSettle_Activity activity, EditText editText, String payWay, String type, String money) {
		this.activity = activity;
		this.editText = editText;
		this.payWay = payWay;
		this.type = type;
		this.money = money;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String psw = editText.getText().toString().trim();
		if ("".equals(psw)) {
			ToastManager.showToast("支付密码不能为空");
		} else {
			String messageDigest = Md5Util.getMessageDigest(psw.getBytes());
			// Method 1 is Volley's POST; VerifyPasswordRequest upper-cases the digest when it
			// builds the body.
			VerifyPasswordRequest request = new VerifyPasswordRequest(this, 1, ServerUrls.VerificationPayPassword, new PayPasswordVerifyResponseListener(this), new VolleyErrorListener(activity), messageDigest);
			MyApplication.getmQueue().add(request);
		}

	}
}
