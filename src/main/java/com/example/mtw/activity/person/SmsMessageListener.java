/*
 * Fills PswManager_Activity's verification code field with each code the SmsCodeListener callback
 * delivers, replacing any typed text.
 */
package com.example.mtw.activity.person;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

class SmsMessageListener implements SmsCodeListener {
	private final PswManager_Activity activity;
	SmsMessageListener(PswManager_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceived(String code) {
		activity.et_authCode.setText(code);
	}
}
