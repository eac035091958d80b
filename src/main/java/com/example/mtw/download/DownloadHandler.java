/*
 * Applies download progress and outcome codes to the shared UpgradeDownloader on the looper this
 * handler was created on, so notification updates, flag resets, toasts and installation run there
 * instead of on the download thread. Code 0 updates progress, 1 completes and installs, 2 cancels,
 * 3 shows the paused notification, and 100 shows the starting toast.
 */
package com.example.mtw.download;

import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.example.mtw.R;
import com.example.mtw.util.ToastManager;

class DownloadHandler extends Handler {
    final UpgradeDownloader downloader;

    DownloadHandler(UpgradeDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 0:
                // Updates the remote views of the notification built by createNotification(0), so
                // that notification must exist first; arg1 holds the percentage, for example 40
                // gives "- 40%" and a bar at 40 of 100.
                RemoteViews remoteViews = this.downloader.mNotification.contentView;
                remoteViews.setTextViewText(R.id.app_upgrade_progresstext, "- " + message.arg1 + "%");
                remoteViews.setProgressBar(R.id.app_upgrade_progressbar, 100, message.arg1, false);
                this.downloader.mNotificationManager.notify(0, this.downloader.mNotification);
                return;
            case 1:
                // Completion resets the shared flags so a later startThread call can begin a new
                // run, then hands the finished file to the installer.
                this.downloader.createNotification(1);
                this.downloader.downSize = 0L;
                this.downloader.progress = 100;
                this.downloader.isDowning = false;
                this.downloader.cancelled = true;
                this.downloader.downByMobileNet = false;
                this.downloader.install(this.downloader.downFile);
                return;
            case 2:
                this.downloader.downSize = 0L;
                this.downloader.isDowning = false;
                this.downloader.cancelled = true;
                this.downloader.downByMobileNet = false;
                ToastManager.showToast("下载已取消");
                this.downloader.mNotificationManager.cancel(0);
                return;
            case 3:
                this.downloader.createNotification(2);
                return;
            case 100:
                ToastManager.showToast("正在下载示例商城用户端...");
                return;
        }
    }
}
