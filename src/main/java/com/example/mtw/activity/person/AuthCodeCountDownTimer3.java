/*
 * Drives the resend wait on the password screen's verification-code button. Each tick disables the
 * button and shows the seconds left, and finishing restores the label, re-enables the button and
 * clears isSending.
 */
package com.example.mtw.activity.person;

import android.os.CountDownTimer;

/**
 * 倒计时的类
 */
public class AuthCodeCountDownTimer3 extends CountDownTimer {
    final PswManager_Activity activity;

    public AuthCodeCountDownTimer3(PswManager_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("发送验证码");
        activity.tv_sendAuthCode.setEnabled(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Subtracting 1 ms before the integer division floors exact seconds down: 3000 ms left
        // shows 2 and 2500 shows 2. Only 0 ms left goes negative and takes the finish branch.
        long sec = millisUntilFinished - 1;

        if (sec < 0) {
            activity.countDownTimer.onFinish();
        } else {
            activity.tv_sendAuthCode.setEnabled(false);
            sec /= 1000;
            activity.tv_sendAuthCode.setText("倒计时:"
                    + String.valueOf(sec) + "秒");
        }
    }

}
