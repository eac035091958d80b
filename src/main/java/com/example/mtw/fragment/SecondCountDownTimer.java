/*
 * Shows the home page countdown as unpadded hours, minutes and seconds in three text views. At
 * zero or below, it calls the fragment's countDownTimer onFinish and sets all three views to 0.
 */
package com.example.mtw.fragment;

import android.os.CountDownTimer;

public class SecondCountDownTimer extends CountDownTimer {
    final Main_Fragment fragment;

    public SecondCountDownTimer(Main_Fragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        //millisUntilFinished    毫秒为单位
        millisUntilFinished = millisUntilFinished - 1;
        // After the one-millisecond cut, a tick at 1 ms or less takes this branch.
        if (millisUntilFinished <= 0) {
            fragment.countDownTimer.onFinish();
            fragment.tv_main_second.setText("0");
            fragment.tv_main_minute.setText("0");
            fragment.tv_main_hour.setText("0");
        } else {
            // Hours are not wrapped at 24: 90060999 ms shows 25, 1 and 0.
            long hour = (millisUntilFinished / 1000 / 60 / 60);
            long min = (millisUntilFinished / 1000 / 60 % 60);
            long s = (millisUntilFinished / 1000 % 60);
            fragment.tv_main_second.setText("" + s);
            fragment.tv_main_minute.setText("" + min);
            fragment.tv_main_hour.setText("" + hour);
        }
    }

    //计时完毕时触发
    @Override
    public void onFinish() {
    }
}
