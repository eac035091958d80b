/*
 * Confirms mobile-data use for a download that a network change paused. It records consent before
 * calling start, the same two steps as MobileDataConfirmListener, so the receiver's consent checks
 * pass afterwards.
 */
package com.example.mtw.BroadcastReceiver;

import android.content.DialogInterface;

import com.example.mtw.download.UpgradeDownloader;

class MobileDataResumeListener implements DialogInterface.OnClickListener {
	final UpgradeDownloader downloadService;
	final DownloadBroadcastReceiver receiver;

	MobileDataResumeListener(DownloadBroadcastReceiver receiver,
			UpgradeDownloader downloadService) {
		this.receiver = receiver;
		this.downloadService = downloadService;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.downloadService.setDownByMobileNet(true);
		this.downloadService.start();
	}
}
