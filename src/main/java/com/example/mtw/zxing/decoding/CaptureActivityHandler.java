/*
 * Runs the scan loop on the main thread. The constructor starts a DecodeThread and the preview,
 * then asks CameraManager to send one frame to the decode thread as DECODE. The decode thread
 * answers with DECODE_SUCCEEDED or DECODE_FAILED. A failure requests the next frame, while a
 * success stops the loop and hands the Result to the activity. quitSynchronously ends both the
 * loop and the thread.
 */
package com.example.mtw.zxing.decoding;

import android.os.Handler;
import android.os.Message;

import com.example.mtw.zxing.MipcaActivityCapture;
import com.example.mtw.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * 扫码界面的主线程 Handler：开预览、把预览帧交给解码线程，解出结果回调 handleDecode
 */
public final class CaptureActivityHandler extends Handler {

	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;
	static final int QUIT = 4;

	private final MipcaActivityCapture activity;
	private final DecodeThread decodeThread;
	private boolean running;

	public CaptureActivityHandler(MipcaActivityCapture activity,
			Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(this, decodeFormats, characterSet);
		decodeThread.start();
		running = true;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case DECODE_SUCCEEDED:
			running = false;
			activity.handleDecode((Result) message.obj, null);
			break;
		case DECODE_FAILED:
			// After a success or a quit, running is false, so a late failure does not restart
			// frame requests.
			if (running) {
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
			}
			break;
		default:
			break;
		}
	}

	public void quitSynchronously() {
		running = false;
		CameraManager.get().stopPreview();
		Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Drops replies that arrived during the join, so none reach the activity after quitting.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}

	private void restartPreviewAndDecode() {
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
		activity.drawViewfinder();
	}
}
