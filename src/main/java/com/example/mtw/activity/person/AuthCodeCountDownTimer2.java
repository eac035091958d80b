/*
 * Counts down the send-code button of OrderZhiFu_Activity. Each tick disables it, shows the
 * remaining seconds and paints it grey; finishing restores the label, re-enables it, restores the
 * primary color and clears activity.isSending.
 */
package com.example.mtw.activity.person;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeCountDownTimer2  extends CountDownTimer {
	private final OrderZhiFu_Activity activity;
	public AuthCodeCountDownTimer2(OrderZhiFu_Activity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.tv_sendAuthCode
		.setText("发送验证码");
		activity.tv_sendAuthCode.setEnabled(true);
		activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
		activity.isSending = false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		long millis = millisUntilFinished - 1;
		// At 1 ms or less the finish step runs early through activity.countdownTimer.
		if (millis <= 0){
			activity.countdownTimer.onFinish();
		}else {
			activity.tv_sendAuthCode.setEnabled(false);
			// Integer division truncates, so 4999 ms left gives millis 4998 and a label of 4
			// seconds.
			long time = millis/1000;
			activity.tv_sendAuthCode.setText("倒计时:"
					+ time + "秒");
			activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
		}
	}
}
