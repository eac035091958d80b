/*
 * Negative-button handler for the wrong-password alert that only dismisses the alert and starts no
 * request of its own.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

class RetryPasswordClickListener implements DialogInterface.OnClickListener {
	final PayPasswordVerifyResponseListener verifyListener;
	RetryPasswordClickListener(PayPasswordVerifyResponseListener verifyListener) {
		this.verifyListener = verifyListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
