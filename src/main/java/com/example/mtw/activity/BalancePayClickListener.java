/*
 * Click handler for the payment password dialog. A password that is empty after trimming gets a
 * toast and the dialog stays open. Otherwise it dismisses the dialog, hashes the password with
 * Md5Util and calls yuePay with the upper-cased digest and the stored amount.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.EditText;

import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.util.ToastManager;
import com.example.mtw.wechat_pay.Md5Util;

class BalancePayClickListener implements View.OnClickListener {
	final FukuanSettle_Activity activity;
	final EditText et_DialogPsw;
	final CustomLayoutDialog dialog;
	final String money;
	BalancePayClickListener(FukuanSettle_Activity activity, EditText et_DialogPsw, CustomLayoutDialog dialog, String money) {
		this.activity = activity;
		this.et_DialogPsw = et_DialogPsw;
		this.dialog = dialog;
		this.money = money;
	}

	@Override
	public void onClick(View v) {
		String psw = et_DialogPsw.getText().toString().trim();
		if ("".equals(psw)) {
			ToastManager.showToast("支付密码不能为空");
		} else {
			dialog.dismiss();
			String messageDigest = Md5Util.getMessageDigest(psw.getBytes());
			// Only source 1 sends a payment; for any other source the dialog closes and nothing is
			// sent.
			if (activity.source == 1) {
				activity.yuePay(messageDigest.toUpperCase(),money);
			}
		}
	}
}
