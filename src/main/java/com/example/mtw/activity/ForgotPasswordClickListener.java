/*
 * Button handler for the wrong-password alert. It closes the alert, then reaches the payment
 * activity through the verify listener's confirm listener and opens its reset dialog.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class ForgotPasswordClickListener implements DialogInterface.OnClickListener {
	final PayPasswordVerifyResponseListener verifyListener;
	ForgotPasswordClickListener(PayPasswordVerifyResponseListener verifyListener) {
		this.verifyListener = verifyListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		verifyListener.confirmListener.activity.showResetDialog();
	}
}
