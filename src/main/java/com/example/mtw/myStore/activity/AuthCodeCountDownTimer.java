/*
 * Drives the countdown label on the withdrawal screen's verification-code button by writing
 * straight into that activity's fields. Each tick shows the remaining seconds, greys the button
 * and blocks clicks. Finishing restores the prompt text, the primary colour and clickability, and
 * clears the activity's isSending flag.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeCountDownTimer extends CountDownTimer {
    final Activity_Caiwu_Tixianxxx activity;

    public AuthCodeCountDownTimer(Activity_Caiwu_Tixianxxx activity, long millisInFuture, long countDownInterval) {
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
        // Once the remaining time minus one millisecond is zero or less, the activity's
        // sendCodeTimer is finished early instead of showing a zero count.
        if (millisUntilFinished - 1 <= 0) {
            activity.sendCodeTimer.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            // Integer division truncates, so 5999 ms remaining gives 5998 / 1000 = 5, shown as 5s.
            activity.tv_sendAuthCode.setText("已发送" + ":" + (millisUntilFinished - 1) / 1000 + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
    }
}
