/*
 * Watches incoming SMS. For each message part whose body contains the shop's bracketed signature,
 * it extracts a six-digit code and passes it to a listener. The listener sits in a static field,
 * so all instances share whichever one was set last. registerReceiver attaches an instance for the
 * SMS action at the highest priority.
 */
package com.example.mtw.BroadcastReceiver;

import android.Manifest.permission;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信监听广播
 */
public class SMSReceiver extends BroadcastReceiver {
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private static SmsCodeListener mMessageListener;

    public SMSReceiver() {

    }


    public static String getDynamicPassword(String str) {
        // The lookbehind and lookahead reject digits on either side, so only runs of exactly six
        // digits match, and the loop keeps the last one. For "code 123456, ref 1234567" the result
        // is "123456"; with no match the result is an empty string.
        Pattern continuousNumberPattern = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher m = continuousNumberPattern.matcher(str);
        String dynamicPassword = "";
        while (m.find()) {
            dynamicPassword = m.group();
        }
        return dynamicPassword;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            return;
        }
        // Messages are read only when RECEIVE_SMS has been granted at runtime.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
            Bundle bundle = intent.getExtras();
            SmsMessage msg;
            if (null != bundle) {
                // Each PDU is one SMS part. A long message arrives as several parts, and each part
                // is checked and matched on its own.
                Object[] smsObj = (Object[]) (bundle.get("pdus") != null ? (Object[]) bundle.get("pdus") : null);
                if (smsObj != null) {
                    for (Object object : smsObj) {
                        msg = SmsMessage.createFromPdu((byte[]) object);
                        String content = msg.getDisplayMessageBody();
                        if (content != null && content.contains("【示例商城】")&&SMSReceiver.mMessageListener!=null){
                            SMSReceiver.mMessageListener.onReceived(SMSReceiver.getDynamicPassword(content));
                        }
                    }
                }
            }
        }

    }

    public SMSReceiver registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(SMS_RECEIVED_ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        context.registerReceiver(this, filter);
        return this;
    }

    public void setOnReceivedMessageListener(SmsCodeListener listener) {
        this.mMessageListener = listener;
    }

}
