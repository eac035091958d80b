/*
 * Finishes the capture activity whenever the attached dialog is dismissed, by any means. The
 * activity is reached through the send-gold listener's capture field.
 */
package com.example.mtw.zxing;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {

	final SendGoldResponseListener sendGoldListener;

	FinishOnDismissListener(SendGoldResponseListener sendGoldListener) {
		this.sendGoldListener = sendGoldListener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		sendGoldListener.capture.finish();
	}
}
