/*
 * Puts an auth code received by SMS straight into the registration screen's code field.
 */
package com.example.mtw.activity;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

class RegisterAuthCodeReceiver implements SmsCodeListener {
    final RegisterActivity activity;

    RegisterAuthCodeReceiver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(String code) {
        activity.et_authCode.setText(code);
    }
}
