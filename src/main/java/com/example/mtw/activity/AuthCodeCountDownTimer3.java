/*
 * Drives the countdown shown on the activity's tv_sendAuthCode view. Each tick makes the view
 * unclickable and shows the remaining whole seconds on a grey background. onFinish restores the
 * label, the primary colour and clickability, and clears the activity's isSending flag.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeCountDownTimer3 extends CountDownTimer {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    public AuthCodeCountDownTimer3(Xiaofei_Quanfan_Settlement_Order_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        //参数依次为总时长,和计时的时间间隔
    }

    @Override
    public void onFinish() {
        activity.tv_sendAuthCode.setText("获取验证码");
        activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(
                R.color.colorPrimary));
        activity.tv_sendAuthCode.setClickable(true);
        activity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A tick with 1 ms or less left does not draw a label; it calls activity.mc.onFinish()
        // instead.
        if (millisUntilFinished - 1 <= 0) {
            activity.mc.onFinish();
        } else {
            activity.tv_sendAuthCode.setClickable(false);
            // Integer division floors the seconds, so 59999 ms left gives 59998 / 1000 = 59 and
            // the view shows 59s.
            activity.tv_sendAuthCode.setText("已发送" + ":" + (millisUntilFinished - 1)
                    / 1000 + "s");
            activity.tv_sendAuthCode.setBackgroundColor(activity.getResources().getColor(
                    R.color.c8e8e8e));
        }
    }

}
