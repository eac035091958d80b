/*
 * Reads the pay password from the dialog's EditText. An empty entry shows a toast and sends
 * nothing. Otherwise the MD5 digest of its bytes is what reaches the capture's zhifuRequest.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.mtw.wechat_pay.Md5Util;

class PayPasswordDialogListener implements DialogInterface.OnClickListener {

	final MipcaActivityCapture capture;

	final EditText tv;

	PayPasswordDialogListener(MipcaActivityCapture capture, EditText tv) {
		this.capture = capture;
		this.tv = tv;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		String string = tv.getText().toString();
		// Only the exact empty string is rejected, so whitespace-only input is still hashed and
		// sent.
		if ("".equals(string)) {
			capture.toast("支付密码不能为空");
		} else {
			String messageDigest = Md5Util.getMessageDigest(string.getBytes());
			capture.zhifuRequest(messageDigest);
		}
	}
}
