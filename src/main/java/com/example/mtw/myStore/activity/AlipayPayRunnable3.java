/*
 * Calls the Alipay PayTask with the finished order string on a background thread. It then posts
 * the raw result string to the activity's mHandler.
 */
package com.example.mtw.myStore.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable3 implements Runnable {
    final AlipayOrderResponseListener2 listener;
    final String payInfo;

    AlipayPayRunnable3(AlipayOrderResponseListener2 listener, String payInfo) {
        this.listener = listener;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(listener.activity);
        // pass the payinfo of the order and get the result synchronously

        String payResult = alipay.pay(payInfo);
        Message msg = new Message();
        // what = 1 is the case PayResultHandler2 treats as an Alipay result string.
        msg.what = 1;
        msg.obj = payResult;
        listener.activity.mHandler.sendMessage(msg);
    }
}
