/*
 * Drives the send-code button during the resend wait. Each tick disables it, greys it and shows
 * the remaining seconds; finishing restores the label, the primary colour, clickability and
 * isSending = false.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

/**
 * Countdown timer for auth code on settlement order activity
 */
public class AuthCodeCountDownTimer2 extends CountDownTimer {
    final Settlement_Order_Activity activity;

    public AuthCodeCountDownTimer2(Settlement_Order_Activity activity,
                                   long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(
                activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // When at most 1 ms remains, the activity's mc is finished directly instead of showing
        // "0s".
        if ((millisUntilFinished - 1) <= 0) {
            activity.mc.onFinish();
            return;
        }
        activity.tv_sendAuthCode.setClickable(false);
        // Example: 59999 ms left gives 59998 / 1000 = 59 and the text "已发送:59s".
        String sendStr = "已发送:" + (millisUntilFinished - 1) / 1000 + "s";
        activity.tv_sendAuthCode.setText(sendStr);
        activity.tv_sendAuthCode.setBackgroundColor(
                activity.getResources().getColor(R.color.c8e8e8e));
    }
}
