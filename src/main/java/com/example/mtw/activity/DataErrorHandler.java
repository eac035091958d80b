/*
 * Handler that marks the hot-item list's data load as failed for any message it receives, ignoring
 * the message contents.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

class DataErrorHandler extends Handler {
    final ProductDetailHotrobActivity activity;

    DataErrorHandler(ProductDetailHotrobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.my_listview.notifyDataGetError();
    }
}
