/*
 * Runs one download attempt off the calling thread, fetching version info first when none is
 * loaded and going on only if info was already present or the server reports a different version.
 */
package com.example.mtw.download;

class DownloadThread extends Thread {
    final UpgradeDownloader downloader;

    DownloadThread(UpgradeDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        if (this.downloader.versionInfo != null || this.downloader.isNewVersion() == 0) {
            this.downloader.cancelled = false;
            this.downloader.paused = false;
            this.downloader.createNotification(0);
            this.downloader.startDownload();
        }
    }
}
