/*
 * On a request error, closes the waiting dialog, shows a system-busy toast and finishes the
 * register-info activity. The dialog is dismissed first so it does not outlive the finished
 * screen.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;

class RegisterInfoErrorListener implements Response.ErrorListener {

	final Activity_Register_Info activity;
	final WaitingDialog waitingDialog;

	RegisterInfoErrorListener(Activity_Register_Info activity, WaitingDialog waitingDialog) {
		this.activity = activity;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		waitingDialog.dismiss();

		activity.Toast("系统繁忙，请稍后再试");
		activity.finish();
	}
}
