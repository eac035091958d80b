/*
 * Timer task that starts the pager's collapse scroll and signals the list handler; it runs off the
 * UI thread, hence postInvalidate.
 */
package com.example.mtw.customview;

import java.util.TimerTask;

/**
 * 隐藏提示界面
 */

class HideEmptyViewTask extends TimerTask {
    final EmptyPagerView pager;

    HideEmptyViewTask(EmptyPagerView pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.mScroller.startScroll(0, (-pager.pagerHeight + 0) * 2, 0, -pager.pagerHeight + 0, 1100);
        pager.postInvalidate();
        pager.listView.mHandler.sendEmptyMessage(1);
    }
}
