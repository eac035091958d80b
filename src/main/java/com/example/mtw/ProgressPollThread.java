/*
 * Polls the download progress every 200 ms while the progress dialog is showing and posts each
 * value to MainActivity's handler as message 1. It stops after sending 100 or once the dialog
 * closes.
 */
package com.example.mtw;

import android.os.Message;

class ProgressPollThread extends Thread {
	final MainActivity activity;

	ProgressPollThread(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// 轮询下载的进度
		while (MyApplication.getDownloadService().getProgress() <= 100
				&& this.activity.downPd.isShowing()) {
			int percentage = MyApplication.getDownloadService().getProgress();
			Message msg = this.activity.hand.obtainMessage();
			msg.arg1 = percentage;// 进度发生了变化
			msg.what = 1;
			this.activity.hand.sendMessage(msg);
			if (percentage == 100) {
				break;
			}

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
