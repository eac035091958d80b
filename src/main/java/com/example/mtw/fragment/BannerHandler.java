/*
 * Drives the banner's auto-scroll. Each MSG_UPDATE_IMAGE moves the pager one page on and posts
 * itself again three seconds later. The page-change listener pauses the loop on drag, restarts it
 * on idle and reports the selected page, so the count stays in step with what the user sees.
 */
package com.example.mtw.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class BannerHandler extends Handler {
    protected static final int MSG_UPDATE_IMAGE = 1;
    protected static final int MSG_KEEP_SILENT = 2;
    protected static final int MSG_BREAK_SILENT = 3;
    protected static final int MSG_PAGE_CHANGED = 4;
    protected static final long MSG_DELAY = 3000;
    /**
     * Pager index that the next auto-advance moves past; MSG_PAGE_CHANGED overwrites it after a
     * swipe, so scrolling continues from the page now shown.
     */
    private int currentItem = 0;
    // 弱引用持有fragment，防止内存泄露
    private WeakReference<Main_Fragment> weakReference;

    protected BannerHandler(WeakReference<Main_Fragment> wk) {
        this.weakReference = wk;
    }

    @Override
    // 根据消息做出相应的处理
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Main_Fragment fragment = weakReference.get();
        if (fragment == null) {
            return;
        }
        // 清除待处理的切换图片消息
        if (fragment.handler.hasMessages(MSG_UPDATE_IMAGE)) {
            fragment.handler.removeMessages(MSG_UPDATE_IMAGE);
        }
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                currentItem++;
                fragment.vp.setCurrentItem(currentItem);
                fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, 3000);// 每隔3秒钟发一次消息
                break;
            case MSG_KEEP_SILENT:
                // 只要不发送消息，就暂停滚动
                break;
            case MSG_BREAK_SILENT:
                fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, 3000);
                break;
            case MSG_PAGE_CHANGED:
                // 记录当前的页号
                currentItem = msg.arg1;
                break;
            default:
                break;
        }
    }
}
