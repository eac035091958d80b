/*
 * Counts down the registration screen's get-code button. Each tick disables the button and shows
 * the seconds left, and finishing re-enables it with its label restored.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

class RegisteredCountDownTimer extends CountDownTimer {

	final Activity_Registered activity;

	public RegisteredCountDownTimer(Activity_Registered activity, long millisInFuture, long countDownInterval) {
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
		// Whole seconds come from integer division; for example, 4,500 ms shows as 4s.
		activity.tv_get_yanzhengma.setText(millisUntilFinished / 1000 + "s");
	}
}
