/*
 * Decodes the image at capture.photo_path and reports the outcome to capture.mHandler. A
 * successful decode sends what 300 with the decoded text. A failed decode sends what 303 with a
 * failure text.
 */
package com.example.mtw.zxing;

import android.os.Message;

import com.google.zxing.Result;

class ScanImageTask implements Runnable {

	final MipcaActivityCapture capture;

	ScanImageTask(MipcaActivityCapture capture) {
		this.capture = capture;
	}

	@Override
	public void run() {
		Result result = capture.scanningImage(capture.photo_path);

		if (result != null) {
			// sendMessage delivers the message on the handler's own thread, so ScanResultHandler
			// does its UI work there rather than on the thread running this task.
			Message m = capture.mHandler.obtainMessage();
			// 300: scan succeeded
			m.what = 300;
			m.obj = result.getText();
			capture.mHandler.sendMessage(m);

		} else {
			Message m = capture.mHandler.obtainMessage();
			// 303: scan failed
			m.what = 303;
			m.obj = "扫描失败";
			capture.mHandler.sendMessage(m);
		}
	}
}
