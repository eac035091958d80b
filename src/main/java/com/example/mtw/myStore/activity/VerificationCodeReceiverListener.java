/*
 * Writes each code delivered through SmsCodeListener into et_yanzhengma of
 * Activity_RecoverPassword, replacing whatever the user had typed there.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

/** 验证码自动填入 */
class VerificationCodeReceiverListener implements SmsCodeListener {

    final Activity_RecoverPassword activity;

    VerificationCodeReceiverListener(Activity_RecoverPassword act){
        activity = act;
    }

    @Override
    public void onReceived(String code) {
        activity.et_yanzhengma.setText(code);
    }
}
