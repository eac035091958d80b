package com.example.mtw.activity;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

/**
 * Fills a received auth code into the auth code input
 */
class AuthCodeReceiver implements SmsCodeListener {
    final Settlement_Order_Activity activity;

    AuthCodeReceiver(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(String str) {
        if (activity.et_authCode != null) {
            activity.et_authCode.setText(str);
        }
    }
}
