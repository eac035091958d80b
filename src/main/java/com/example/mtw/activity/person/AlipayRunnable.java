/*
 * Runs the Alipay SDK PayTask with the signed payInfo and posts the raw result string to the
 * activity's mHandler as message what=1.
 */
package com.example.mtw.activity.person;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
    final PaySignResponseListener listener;
    final String payInfo;

    AlipayRunnable(PaySignResponseListener paySignResponseListener, String str) {
        this.listener = paySignResponseListener;
        this.payInfo = str;
    }

    @Override
    public void run() {
        // This runs on the thread PaySignResponseListener starts, and the result reaches the
        // activity only through the Handler message below.
        String result = new PayTask(this.listener.activity).pay(this.payInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.listener.activity.mHandler.sendMessage(msg);
    }
}
