/*
 * The OK-button listener for the new-version prompt. It clears isWIFI and, when
 * PermissionHelper.needPermission returns false, starts the download and begins progress polling
 * through listenProgress.
 */
package com.example.mtw;

import android.content.DialogInterface;

import com.example.mtw.util.permission.PermissionHelper;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final MainHandler handler;

	UpdateConfirmListener(MainHandler handler) {
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which) {
		this.handler.activity.isWIFI = false;
		if (!PermissionHelper.needPermission(this.handler.activity, 1,
				"android.permission.WRITE_EXTERNAL_STORAGE")) {
			MyApplication.getDownloadService().start();
			this.handler.activity.listenProgress();
		}
	}
}
