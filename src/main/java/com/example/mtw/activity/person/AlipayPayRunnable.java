/*
 * Runs an Alipay payment for the given order string and posts the SDK's result string to the
 * activity's handler.
 */
package com.example.mtw.activity.person;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final AlipaySignListener listener;
    final String payInfo;

    AlipayPayRunnable(AlipaySignListener listener, String payInfo) {
        this.listener = listener;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(listener.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        // The handler tells this result apart by what equal to 1, and the raw result string
        // travels in obj.
        msg.what = 1;
        msg.obj = result;
        listener.activity.mHandler.sendMessage(msg);
    }
}
