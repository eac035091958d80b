/*
 * Decides off the main thread how to handle a new app version. On Wi-Fi with getWifiOpen set, it
 * starts a silent download if storage permission needs no request; otherwise it asks
 * MainActivity's handler to show the update prompt.
 */
package com.example.mtw;

import com.example.mtw.download.UpgradeDownloader;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.NetworkUtils;
import com.example.mtw.util.permission.PermissionHelper;

class DownloadCheckThread extends Thread {
	final MainActivity activity;
	final UpgradeDownloader downloadService;

	DownloadCheckThread(MainActivity activity,
			UpgradeDownloader downloadService) {
		this.activity = activity;
		this.downloadService = downloadService;
	}

	public void run() {
		// Nothing happens while a download is running or when isNewVersion returns anything but 0.
		if (!this.downloadService.isDowning()
				&& this.downloadService.isNewVersion() == 0) {
			// 静默下载最新版本
			if (NetworkUtils.isWifi(this.activity)
					&& AppPrefs.getWifiOpen(this.activity)) {
				this.activity.isWIFI = true;
				if (!PermissionHelper.needPermission(this.activity, 1,
						"android.permission.WRITE_EXTERNAL_STORAGE")) {
					this.downloadService.start();
				}
			} else {
				this.activity.hand.sendEmptyMessage(0); // 提示有新版本
			}
		}
	}
}
