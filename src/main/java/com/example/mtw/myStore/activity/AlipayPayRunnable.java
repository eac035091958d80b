/*
 * Runs the Alipay SDK pay call for the listener's activity on a worker thread. It posts the raw
 * result string to the activity's mHandler as a message with what = 1, the Alipay-result case in
 * PayResultHandler.
 */
package com.example.mtw.myStore.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
		final AlipayOrderListener orderListener;
		final String payInfo;
		
	AlipayPayRunnable(AlipayOrderListener orderListener,String payInfo){
		this.orderListener=orderListener;
		this.payInfo=payInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(orderListener.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		// 1 = 支付宝支付结果
		msg.what = 1;
		msg.obj = result;
		orderListener.activity. mHandler.sendMessage(msg);
	}

}
