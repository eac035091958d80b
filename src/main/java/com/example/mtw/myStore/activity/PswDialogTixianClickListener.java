/*
 * Confirm button of the pay-password dialog: starts the withdrawal only once a password has been
 * typed.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.mtw.util.ToastManager;

class PswDialogTixianClickListener implements View.OnClickListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	PswDialogTixianClickListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.et_password.getText().toString())) {
			ToastManager.showToast("请输入支付密码");
		} else {
			activity.tixian();
		}
	}

}
