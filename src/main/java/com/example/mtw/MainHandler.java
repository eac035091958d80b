/*
 * A main-thread handler for MainActivity. Message 0 shows the new-version prompt; message 1,
 * posted by ProgressPollThread, updates the download progress dialog.
 */
package com.example.mtw;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
			new AlertDialog.Builder(this.activity).setTitle("提示")
					.setMessage("发现新的版本可更新")
					.setPositiveButton("确定",
							new UpdateConfirmListener(this))
					.setNegativeButton("取消", null).create()
					.show();
			break;
		case 1:
			// A paused download only marks the dialog as paused; otherwise arg1 carries the
			// percentage, from 0 to 100.
			if (MyApplication.getDownloadService().isPaused()) {
				this.activity.downPd.setPause(true);
			} else {
				this.activity.downPd.setPause(false);
				this.activity.downPd.setProgress(msg.arg1);// 设置进度
			}
		}
	}
}
