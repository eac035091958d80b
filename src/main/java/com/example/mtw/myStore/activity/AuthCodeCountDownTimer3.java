/*
 * Counts down on the send-code button of Activity_VIP_Center. While it ticks, the button is
 * disabled and shows the seconds left. On finish it restores the label, re-enables the button and
 * clears isSending so another code can be requested.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

public class AuthCodeCountDownTimer3 extends CountDownTimer {
    final Activity_VIP_Center activity;

    public AuthCodeCountDownTimer3(Activity_VIP_Center acitivty, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = acitivty;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long temp = millisUntilFinished - 1;
        if (temp <= 0) {
            activity.authCodeTimer.onFinish();
        } else {
            activity.tv_sendAuthCode.setEnabled(false);
            // Example: 59999 ms left gives temp 59998 and second 59.
            long second = temp / 1000;
            activity.tv_sendAuthCode.setText("已发送:" + second + "s");
        }
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setEnabled(true);
        activity.isSending = false;
    }
}
