/*
 * Counts down a flash-sale window on the hot-item screen, writing the remaining time into tvTime
 * on each tick and disabling the settlement button when time runs out.
 */
package com.example.mtw.activity;

import android.os.CountDownTimer;

import com.example.mtw.util.ToastManager;

class FlashSaleCountDownTimer extends CountDownTimer {

    private final ProductDetailHotrobActivity activity;

    public FlashSaleCountDownTimer(ProductDetailHotrobActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ToastManager.showToast("限时抢购的时间已到期");
        activity.btn_toSettlement.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // One millisecond is dropped so an exact second boundary shows the lower second: 5000 ms
        // becomes 4999, which shows 4 seconds. Example: 3,725,000 ms gives 3,724 whole seconds,
        // shown as 01时02分04秒. Hours are not wrapped, so 100 hours or more shows three digits.
        long millisUntilFinished2 = millisUntilFinished - 1;
        String hour = millisUntilFinished2 / 1000 / 60 / 60 >= 10 ? String.valueOf(millisUntilFinished2 / 1000 / 60 / 60) : "0" + (millisUntilFinished2 / 1000 / 60 / 60);
        String minute = millisUntilFinished2 / 1000 / 60 % 60 >= 10 ? String.valueOf(millisUntilFinished2 / 1000 / 60 % 60) : "0" + (millisUntilFinished2 / 1000 / 60 % 60);
        String second = millisUntilFinished2 / 1000 % 60 >= 10 ? String.valueOf(millisUntilFinished2 / 1000 % 60) : "0" + (millisUntilFinished2 / 1000 % 60);
        activity.tvTime.setText(hour + "时" + minute + "分" + second + "秒");

    }
}
