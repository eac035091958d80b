/*
 * Counts down on a detail screen. On each tick it writes zero-padded days, hours, minutes and
 * seconds into four fragment text views. At the end it shows a completion toast and enables the
 * host activity's settlement button.
 */
package com.example.mtw.fragment;

import android.os.CountDownTimer;

import com.example.mtw.myStore.activity.LianShiTuoKke_Detail_Activity;
import com.example.mtw.util.ToastManager;

class DetailCountDownTimer extends CountDownTimer {
    final LianShiTuoKe_Detail_Fragment_0 fragment;

    public DetailCountDownTimer(LianShiTuoKe_Detail_Fragment_0 fragment, long millisInFuture,
                                long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //millisUntilFinished    毫秒为单位
        millisUntilFinished = millisUntilFinished - 1;
        // One millisecond is taken off first, so an exact second boundary shows the lower value:
        // 90061000 ms becomes 90060999, which gives 01 day, 01 hour, 01 minute and 00 seconds.
        long day = millisUntilFinished / 1000 / 60 / 60 / 24;
        long hour = (millisUntilFinished / 1000 / 60 / 60 % 24);
        long min = (millisUntilFinished / 1000 / 60 % 60);
        long s = (millisUntilFinished / 1000 % 60);
        String sDay = day >= 10 ? String.valueOf(day) : "0" + day;
        String sHour = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        String sMin = min >= 10 ? String.valueOf(min) : "0" + min;
        String sS = s >= 10 ? String.valueOf(s) : "0" + s;
        fragment.tv_day.setText(sDay);
        fragment.tv_second.setText(sS);
        fragment.tv_minute.setText(sMin);
        fragment.tv_hour.setText(sHour);
    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        // Only the seconds are zeroed; the other fields keep their last tick values, and the cast
        // below needs LianShiTuoKke_Detail_Activity as the host.
        fragment.tv_second.setText("00");
        ToastManager.showToast("已完成");
        ((LianShiTuoKke_Detail_Activity) fragment.getActivity()).btn_toSettlement.setEnabled(true);
    }
}
