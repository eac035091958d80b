/*
 * Countdown for XiaofeiStart_Activity's start button. Each tick writes the remaining whole seconds
 * into the button text. When it finishes, the button is clickable again and gets back its normal
 * label and background.
 */
package com.example.mtw.myStore.activity;

import android.os.CountDownTimer;

import com.example.mtw.R;

public class XiaoFeiCountdownTimer extends CountDownTimer {

    final XiaofeiStart_Activity activity;

    public XiaoFeiCountdownTimer(XiaofeiStart_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.btn_start_xiaofei.setClickable(true);
        activity.btn_start_xiaofei.setText("启动消费全返");
        activity.btn_start_xiaofei.setBackgroundResource(R.drawable.checkbox_check_shape);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Subtracting 1 ms before the division shifts exact multiples down. For example, 3000 ms
        // shows 2, while 3001 ms shows 3.
        millisUntilFinished -= 1;
        if (millisUntilFinished < 0) {
            // This is reached only when millisUntilFinished was 0; the finish logic is then run
            // through the activity's timer field.
            activity.countDownTimer.onFinish();
        } else {
            millisUntilFinished /= 1000;
            activity.btn_start_xiaofei.setText("(" + millisUntilFinished + ")启动消费全返");
        }
    }
}
