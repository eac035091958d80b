/*
 * Runs the countdown on the forgot-password screen's send-code button by writing straight into
 * that activity's fields. Each tick disables the button and shows the seconds left. Finishing
 * restores the "get code" label, re-enables the button and clears the activity's isSending flag.
 */
package com.example.mtw.activity.person;

import android.os.CountDownTimer;

public class AuthCodeCountDownTimer extends CountDownTimer {
    final ForgetPsw_Activity forgetPswActivity;

    public AuthCodeCountDownTimer(ForgetPsw_Activity forgetPswActivity, long millisInFuture, long countDownInterval) {
        super( millisInFuture, countDownInterval );
        this.forgetPswActivity = forgetPswActivity;
    }

    @Override
    public void onFinish() {
        forgetPswActivity.tv_sendAuthCode.setText( "获取验证码" );
        forgetPswActivity.tv_sendAuthCode.setEnabled( true );
        forgetPswActivity.isSending = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This is true only when millisUntilFinished is 0, and then it calls the activity's
        // mc.onFinish directly. Example: with 59999 ms left the label reads 59998 / 1000 = 59
        // seconds.
        if ((millisUntilFinished - 1) < 0) {
            forgetPswActivity.mc.onFinish();
        } else {
            forgetPswActivity.tv_sendAuthCode.setEnabled( false );
            forgetPswActivity.tv_sendAuthCode.setText( "倒计时:" + (millisUntilFinished - 1) / 1000 + "秒" );
        }
    }
}
