/*
 * Writes each SMS code it is handed into the pay activity's message-code input field.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.BroadcastReceiver.SmsCodeListener;

class DuihuanSmsCodeReceiver implements SmsCodeListener {

	final Activitys_Duihuan_Pay_Activity activity;
	
	public DuihuanSmsCodeReceiver(Activitys_Duihuan_Pay_Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceived(String code) {
		activity. et_message_code.setText(code);
	}
}
