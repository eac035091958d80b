/*
 * Drives the resend countdown on the auth-code button. While counting it disables the button and
 * shows the seconds left; at the end it restores the label, colour and clickability and clears
 * isSending.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class RegisterCountdownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public RegisterCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // 结束
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 正在倒计
        if (millisUntilFinished - 1 < 0) {
            // A tick with less than 1 ms left runs the finish path through the activity's mc
            // instead of showing a count.
            activity.mc.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            // The seconds shown round down after 1 ms is subtracted: 60000 ms left shows 59s, and
            // 5999 ms shows 5s.
            long count = (millisUntilFinished - 1) / 1000;
            activity.tv_sendAuthCode.setText("已发送:" + count + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
    }
}
