/*
 * Puts a received SMS verification code straight into the password-reset screen's code field.
 */
package com.example.mtw.activity.person;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

class AuthCodeReceiverCallback implements SmsCodeListener {

    final ForgetPsw_Activity activity;

    AuthCodeReceiverCallback(ForgetPsw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(String content) {
        // The whole received content becomes the field text, replacing whatever the user typed.
        activity.et_authCode.setText(content);
    }
}
