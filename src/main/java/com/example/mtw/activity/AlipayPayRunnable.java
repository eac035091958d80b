/*
 * Runs the Alipay payment on the thread started by AlipayOrderListener. It hands the raw result
 * string to the activity's mHandler as a message with what = 1, which PayResultHandler2 treats as
 * an Alipay result.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Runnable for executing Alipay payment
 */
class AlipayPayRunnable implements Runnable {
    final AlipayOrderListener listener;
    final String payInfo;

    AlipayPayRunnable(AlipayOrderListener listener, String payInfo) {
        this.listener = listener;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // The blocking pay call happens here rather than on the main thread.
        PayTask alipay = new PayTask(listener.activity);
        String result = alipay.pay(payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        listener.activity.mHandler.sendMessage(msg);
    }
}
