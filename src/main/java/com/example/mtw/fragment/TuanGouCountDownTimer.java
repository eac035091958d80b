package com.example.mtw.fragment;

import android.os.CountDownTimer;

import com.example.mtw.util.ToastManager;

/**
 * Shows the remaining time as two-digit day, hour, minute and second fields.
 */
class TuanGouCountDownTimer extends CountDownTimer {
    TuanGouZhongChou_Detail_Fragment_0 fragment;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TuanGouCountDownTimer(TuanGouZhongChou_Detail_Fragment_0 Fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        fragment = Fragment;
    }

    @Override
    public void onFinish() {
        // Only the seconds field is reset to "00". The other fields keep their last values.
        fragment.tv_second.setText("00");
        ToastManager.showToast("已完成");
    }

    @Override
    public void onTick(long lt) {
        // One millisecond is subtracted so that an exact second boundary shows the lower value.
        // For example, 5000 ms gives 4999 ms, which shows 4 seconds.
        long temp = lt - 1;
        // For example, 90060999 ms is 90060 s, which gives 1 day, 1 hour, 1 minute and 0 seconds.
        // Only the day count is not wrapped.
        long day = temp / 1000 / 60 / 60 / 24;
        long hour = (temp / 1000 / 60 / 60) % 24;
        long minute = (temp / 1000 / 60) % 60;
        long second = (temp / 1000) % 60;

        /******************************整理成 00：00：00 格式.*************************************/
        String day_t = day >= 10 ? String.valueOf(day) : "0" + day;
        String hour_t = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        String minute_t = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        String second_t = second >= 10 ? String.valueOf(second) : "0" + second;

        fragment.tv_day.setText(day_t);
        fragment.tv_second.setText(second_t);
        fragment.tv_minute.setText(minute_t);
        fragment.tv_hour.setText(hour_t);

    }
}
