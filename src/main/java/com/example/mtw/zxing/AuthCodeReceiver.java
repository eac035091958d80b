package com.example.mtw.zxing;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

class AuthCodeReceiver implements SmsCodeListener {

	final MipcaActivityCapture capture;

	AuthCodeReceiver(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void onReceived(String authCode) {
		if (capture.et_authCode != null) {
			capture.et_authCode.setText(authCode);
		}
	}
}
