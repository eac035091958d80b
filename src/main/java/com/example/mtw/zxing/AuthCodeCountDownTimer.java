/*
 * Drives the capture screen's send-code label as a countdown. Each tick disables the label and
 * shows the whole seconds left. onFinish restores the label text, re-enables it and clears the
 * capture's isSending flag.
 */
package com.example.mtw.zxing;

import android.os.CountDownTimer;

public class AuthCodeCountDownTimer extends CountDownTimer {

	final MipcaActivityCapture capture;

	public AuthCodeCountDownTimer(MipcaActivityCapture capture,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.capture = capture;
	}

	@Override
	public void onFinish() {
		capture.tv_sendAuthCode.setText("发送验证码");
		capture.tv_sendAuthCode.setEnabled(true);
		capture.isSending = false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// One millisecond is taken off before the check, so a tick with 1 ms left calls onFinish
		// on capture.mc instead of showing a count. For example, 59999 ms leaves 59998, and
		// 59998/1000 shows 59 s.
		long remaining = millisUntilFinished - 1;
		if (remaining <= 0) {
			capture.mc.onFinish();
		} else {
			capture.tv_sendAuthCode.setEnabled(false);
			long seconds = remaining / 1000;
			capture.tv_sendAuthCode.setText("倒计时:" + seconds + "秒");
		}
	}
}
