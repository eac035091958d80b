/*
 * Puts a received SMS code into the scanner activity's auth code field, skipping it while that
 * field is null.
 */
package com.example.mtw.zxing;

class SmsCodeListener implements com.example.mtw.BroadcastReceiver.SmsCodeListener {

	final MipcaActivityCapture capture;

	SmsCodeListener(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onReceived(String authCode) {
		if (capture.et_authCode != null) {
			capture.et_authCode.setText(authCode);
		}
	}
}
