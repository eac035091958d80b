/*
 * Countdown for the get-code control. While it runs, tv_get_yanzhengma stays disabled and shows
 * the seconds left. On finish, the label is restored and the control is enabled again.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

class GetCodeTimer extends CountDownTimer {
    final Activitys_Duihuan_Pay_Activity activity;

    /**
     * 获取验证码倒计时
     *
     * @param millisInFuture    数字
     * @param countDownInterval 时间间隔
     */
    public GetCodeTimer(Activitys_Duihuan_Pay_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tv_get_yanzhengma.setEnabled(false);
        // Integer division truncates, so 59,500 ms left shows as 59s.
        activity.tv_get_yanzhengma.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.tv_get_yanzhengma.setText("获取");
        activity.tv_get_yanzhengma.setEnabled(true);
    }
}
