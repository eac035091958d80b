/*
 * Copies a verification code delivered through the SMS code callback into the registration
 * screen's auth-code field.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

class AuthCodeReceivedListener implements SmsCodeListener {

	final Activity_Registered activity;

	AuthCodeReceivedListener(Activity_Registered activity) {
		this.activity = activity;
	}

	@Override
	public void onReceived(String verifyCode) {
		activity.et_AuthCode.setText(verifyCode);
	}
}
