/*
 * Drives the get-code button on the password-recovery screen. It stays disabled and shows the
 * remaining seconds during the countdown, then is re-enabled with its label reset when the
 * countdown ends.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

class RecoverPasswordCountDownTimer extends CountDownTimer {

	final Activity_RecoverPassword activity;

	public RecoverPasswordCountDownTimer(Activity_RecoverPassword activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.tv_get_yanzhengma.setText("获取");
		activity.tv_get_yanzhengma.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.tv_get_yanzhengma.setEnabled(false);
		// Integer division floors, so 59,999 ms left shows as 59s.
		activity.tv_get_yanzhengma.setText(millisUntilFinished / 1000 + "s");
	}
}
