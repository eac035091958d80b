/*
 * Drives the verification-code button on FukuanSettle_Activity during a countdown. Each tick greys
 * the button, blocks clicks and shows the seconds left. Finishing restores the label, the primary
 * color and clickability, and clears isSending.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeCountDownTimer extends CountDownTimer {
    private final FukuanSettle_Activity activity;

    public AuthCodeCountDownTimer(FukuanSettle_Activity activity,
                                  long millisInFuture,
                                  long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.
                setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A tick with 1 ms or less left ends the countdown by calling onFinish on
        // activity.authCodeTimer, not on this instance.
        if (millisUntilFinished - 1 <= 0) {
            activity.authCodeTimer.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            // Subtracting 1 before dividing turns 60000 ms into 59999 / 1000 = 59 s, and 59999 ms
            // into 59998 / 1000 = 59 s.
            long totalSecond = (millisUntilFinished - 1) / 1000;
            activity.tv_sendAuthCode.setText("已发送:" + totalSecond + "s");
            activity.tv_sendAuthCode.
                    setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
    }
}
