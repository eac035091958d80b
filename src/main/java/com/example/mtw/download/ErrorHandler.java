/*
 * Reports failures for the shared downloader: code 0 (connection failure) and code 1 (missing
 * server file) clear the running flags, remove notification 0 and show a toast.
 */
package com.example.mtw.download;

import android.os.Handler;
import android.os.Message;

import com.example.mtw.util.ToastManager;

class ErrorHandler extends Handler {
    final UpgradeDownloader downloader;

    ErrorHandler(UpgradeDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.downloader.isDowning = false;
                this.downloader.cancelled = true;
                this.downloader.downByMobileNet = false;
                this.downloader.mNotificationManager.cancel(0);
                ToastManager.showToast("服务器连接失败，请稍后再试！");
                break;
            case 1:
                this.downloader.isDowning = false;
                this.downloader.cancelled = true;
                this.downloader.downByMobileNet = false;
                this.downloader.mNotificationManager.cancel(0);
                ToastManager.showToast("服务器端文件不存在，下载失败！");
                break;
            default:
                break;
        }
        // Every message, unknown codes included, is then forwarded as code 2 to the main handler,
        // which repeats the reset, shows the cancellation toast and cancels notification 0 again.
        this.downloader.handler.sendEmptyMessage(2);
    }
}
