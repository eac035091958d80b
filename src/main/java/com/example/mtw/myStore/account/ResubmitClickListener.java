/*
 * Dialog positive-button handler that opens the store registration info screen, using the
 * LoginTask's context, so the store details can be submitted again.
 */
package com.example.mtw.myStore.account;

import android.content.Intent;

import com.example.mtw.customview.dialog.OnPositiveClickListener;
import com.example.mtw.myStore.activity.Activity_Register_Info;

/**
 * 店铺资料审核未通过：去重新提交资料
 */
class ResubmitClickListener implements OnPositiveClickListener {
	final LoginTask loginTask;

	ResubmitClickListener(LoginTask loginTask) {
		this.loginTask = loginTask;
	}

	@Override
	public void onPositiveClick() {
		loginTask.mContext.startActivity(new Intent(loginTask.mContext, Activity_Register_Info.class));
	}
}
