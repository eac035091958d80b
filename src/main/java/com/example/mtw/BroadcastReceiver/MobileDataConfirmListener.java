/*
 * The OK-button listener for the mobile-data prompt. It marks consent on the downloader before
 * starting it, so the receiver's later connectivity checks on mobile data resume without asking.
 */
package com.example.mtw.BroadcastReceiver;

import android.content.DialogInterface;

import com.example.mtw.download.UpgradeDownloader;

class MobileDataConfirmListener implements DialogInterface.OnClickListener {
	final DownloadBroadcastReceiver receiver;
	final UpgradeDownloader downloadService;

	MobileDataConfirmListener(DownloadBroadcastReceiver receiver,
			UpgradeDownloader downloadService) {
		this.receiver = receiver;
		this.downloadService = downloadService;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.downloadService.setDownByMobileNet(true);
		this.downloadService.start();
	}
}
