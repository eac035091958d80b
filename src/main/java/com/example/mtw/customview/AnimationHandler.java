/*
 * Handler that reacts to every message, whatever its content, by calling startAnimation on the
 * list view before default handling.
 */
package com.example.mtw.customview;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler {

    final RefreshableListView listView;

    AnimationHandler(RefreshableListView listView) {
        this.listView = listView;
    }

    @Override
    public void handleMessage(Message msg) {
        listView.startAnimation();
        super.handleMessage(msg);
    }
}
