/*
 * Calls the Alipay SDK's PayTask.pay with the signed order string on the thread that runs it. It
 * posts the raw result string to the activity's mHandler with what = 1, the code PayResultHandler
 * parses as an Alipay result.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
final AlipayOrderResponseListener orderListener;
final String orderInfo1;
AlipayPayTask(AlipayOrderResponseListener orderListener, String orderInfo1) {
	this.orderListener = orderListener;
	this.orderInfo1 = orderInfo1;
}


	@Override
	public void run() {
		PayTask alipay = new PayTask(orderListener.activity);
		String result = alipay.pay(orderInfo1);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		orderListener.activity.mHandler.sendMessage(msg);
	}
}
