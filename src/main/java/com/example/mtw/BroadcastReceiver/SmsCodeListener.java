/*
 * A callback that receives the six-digit code SMSReceiver extracts, or an empty string when none
 * matched.
 */
package com.example.mtw.BroadcastReceiver;

public interface SmsCodeListener {
	void onReceived(String code);
}
