/*
 * Counts down one flash-sale row and writes hours, minutes and seconds into that row's holder on
 * each tick, then shows a toast when it finishes.
 */
package com.example.mtw.adapter;

import android.os.CountDownTimer;

import com.example.mtw.util.ToastManager;

/**
 * @desc 自定义计时器
 */
class HotRobCountDownTimer extends CountDownTimer {
    final HotRobAdapter hotRobAdapter;
    private HotRobViewHolder holder;

    /**
     * @param millisInFuture    倒计时间(毫秒)
     * @param countDownInterval 每隔多少时间(毫秒)
     *                          计时器
     */
    public HotRobCountDownTimer(HotRobAdapter hotRobAdapter, long millisInFuture, long countDownInterval, HotRobViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.hotRobAdapter = hotRobAdapter;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        ToastManager.showToast("已完成");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 进行时间格式转换
        millisUntilFinished = millisUntilFinished - 1;
        // Hours are not reduced modulo 24, so long countdowns show more than 24 hours.
        long hour = millisUntilFinished / 1000 / 60 / 60;
        long minute = millisUntilFinished / 1000 / 60 % 60;
        long second = millisUntilFinished / 1000 % 60;

        // Values below 10 get a leading zero to keep two digits.
        String hourString = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        String minuteString = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        String secondString = second >= 10 ? String.valueOf(second) : "0" + second;

        holder.tv_second.setText(secondString);
        holder.tv_minute.setText(minuteString);
        holder.tv_hour.setText(hourString);
    }
}
