/*
 * Drives the countdown on the activity's tv_sendAuthCode after a verification code is requested.
 * While running, each tick keeps the view unclickable, shows the remaining seconds and greys its
 * background. On finish it restores the "获取验证码" label, the primary colour and clickability, and
 * clears the activity's isSending flag.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class AuthCodeCountDownTimer2 extends CountDownTimer
{
 final Activity_Jinbiyewu activity;

    public AuthCodeCountDownTimer2 (Activity_Jinbiyewu activity,long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity=activity;

    }

    @Override
    public void onFinish()
    {
        activity.  tv_sendAuthCode.setText("获取验证码");
        activity.  tv_sendAuthCode.setBackgroundColor(activity.getResources().
                getColor(R.color.colorPrimary));
        activity.  tv_sendAuthCode.setClickable(true);
        activity.isSending = false;

}

    @Override
    public void onTick(long millisUntilFinished)
    {
        // A tick with 1 ms or less remaining ends the countdown early through mc's onFinish, so
        // "0s" is never displayed.
        if ((millisUntilFinished -1) <= 0)
        {
            activity.mc.onFinish();
        }
        else
        {
            activity.  tv_sendAuthCode.setClickable(false);
            // Subtracting 1 ms before dividing keeps exact second boundaries from showing one
            // second too many: 60000 ms shows 59s and 1500 ms shows 1s.
            long timeC = (millisUntilFinished - 1 ) / 1000;
            activity.  tv_sendAuthCode.setText( "已发送:" + timeC + "s");
            activity.  tv_sendAuthCode.setBackgroundColor(activity.getResources().
                    getColor(R.color.c8e8e8e));
        }
    }
}
