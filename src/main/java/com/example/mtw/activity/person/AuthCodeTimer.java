/*
 * Runs the countdown on Withdraw_Activity's verification-code button. While it ticks, the button
 * is not clickable, shows the seconds left and is greyed. On finish the label, primary colour and
 * clickability come back, and the activity's isSending flag is cleared.
 */
package com.example.mtw.activity.person;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeTimer extends CountDownTimer {
    final Withdraw_Activity activity;

    public AuthCodeTimer(Withdraw_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A tick with 1 ms or less left counts as the end, so the onFinish of the activity's mc
        // timer runs directly.
        if (millisUntilFinished - 1 <= 0) {
            activity.mc.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            // One millisecond is taken off before the integer division, so 5000 ms shows 4s and
            // 4999 ms also shows 4s.
            millisUntilFinished = (millisUntilFinished - 1) / 1000;
            activity.tv_sendAuthCode.setText("已发送:" + millisUntilFinished + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
    }
}
