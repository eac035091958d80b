/*
 * Runs the countdown on the send-code view of Activitys_Duihuan_Pay_Activity. Each tick makes the
 * view unclickable, shows the seconds left and greys its background. onFinish restores the label,
 * the primary color and clicks, and clears the activity's isSending flag.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeTimer extends CountDownTimer {
    final Activitys_Duihuan_Pay_Activity activity;

    public AuthCodeTimer(Activitys_Duihuan_Pay_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override//count down string
    public void onTick(long millisUntilFinished) {
        // This is true only when 1 ms or less is left; the reset then runs from inside this tick
        // through activity.mc.
        if (millisUntilFinished - 1 <= 0) {
            activity.mc.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            // Integer division rounds down: 59,999 ms left gives 59,998 / 1000 = 59, so the label
            // reads "已发送:59s".
            String d = (millisUntilFinished - 1) / 1000 + "";
            activity.tv_sendAuthCode.setText("已发送:" + d + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.c8e8e8e));
        }
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

}
