/*
 * Volley error handler for requests shown behind a WaitingDialog. Whatever the error, it shows a
 * server-busy toast and closes that dialog, so the screen is no longer blocked by the waiting
 * indicator.
 */
package com.example.mtw.zxing;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ToastManager;

class WaitingDialogErrorListener implements Response.ErrorListener {

	final MipcaActivityCapture capture;

	final WaitingDialog waitingDialog;

	WaitingDialogErrorListener(MipcaActivityCapture capture,
			WaitingDialog waitingDialog) {
		this.capture = capture;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastManager.showToast("服务器繁忙，请稍后再试");
		waitingDialog.dismiss();
	}
}
