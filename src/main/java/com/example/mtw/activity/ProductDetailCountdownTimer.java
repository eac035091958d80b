/*
 * Shows the remaining time on the product screen as zero-padded hour, minute and second text, and
 * shows a toast when the countdown ends.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.util.ToastManager;

class ProductDetailCountdownTimer extends CountDownTimer {
    final Product_Detail_Activity activity;

    public ProductDetailCountdownTimer(Product_Detail_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ToastManager.showToast("已完成");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One millisecond is subtracted before splitting, so exactly 60000 ms left shows 00:00:59.
        long millis = millisUntilFinished - 1;

        // Hours are not wrapped. For 3725001 ms left, millis is 3725000, giving hour 1, minute 62
        // % 60 = 2 and second 3725 % 60 = 5, shown as 01, 02, 05. A value of 100 or more hours
        // shows three digits.
        long hour = millis / 1000 / 60 / 60;
        long minute = (millis / 1000 / 60) % 60;
        long second = (millis / 1000) % 60;

        String h = hour >= 10 ? String.valueOf(hour) : "0" + String.valueOf(hour);
        String m = minute >= 10 ? String.valueOf(minute) : "0" + String.valueOf(minute);
        String s = second >= 10 ? String.valueOf(second) : "0" + String.valueOf(second);
        activity.tv_second.setText(s);
        activity.tv_minute.setText(m);
        activity.tv_hour.setText(h);
    }
}
