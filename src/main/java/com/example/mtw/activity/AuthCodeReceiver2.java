/*
 * Takes the code passed to onReceived and writes it into the activity's et_authCode field, doing
 * nothing while that field is null.
 */
package com.example.mtw.activity;

class AuthCodeReceiver2 implements com.example.mtw.BroadcastReceiver.SmsCodeListener {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    AuthCodeReceiver2(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(String AuthCode) {
        if (activity.et_authCode != null) {
            activity.et_authCode.setText(AuthCode);
        }
    }
}
