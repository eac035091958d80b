/*
 * Runnable that blocks whatever thread runs it for one second, then sends a message whose what is
 * idFlage to the fragment's mHandler; an interrupt only cuts the wait short and the message is
 * still sent.
 */
package com.example.mtw.activity;

import android.os.Message;

class DelayedMessageTask implements Runnable {
    final AwardFragment fragment;
    final int idFlage;

    DelayedMessageTask(AwardFragment fragment, int idFlage) {
        this.fragment = fragment;
        this.idFlage = idFlage;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Message message = fragment.mHandler.obtainMessage();
        message.what = idFlage;
        fragment.mHandler.sendMessage(message);
    }
}
