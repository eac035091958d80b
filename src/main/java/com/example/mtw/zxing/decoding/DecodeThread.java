/*
 * Decodes camera preview frames on its own thread. run sets up a Looper and a Handler that takes
 * DECODE messages carrying frame bytes and size, and QUIT to stop. Each frame goes through one
 * shared MultiFormatReader. The outcome returns to the CaptureActivityHandler as DECODE_SUCCEEDED
 * with the Result, or as DECODE_FAILED.
 */
package com.example.mtw.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：收到预览帧就解码，结果发回 CaptureActivityHandler
 */
final class DecodeThread extends Thread {

	private final CaptureActivityHandler activityHandler;
	private final MultiFormatReader reader = new MultiFormatReader();
	private final CountDownLatch handlerReady = new CountDownLatch(1);
	private Handler handler;

	DecodeThread(CaptureActivityHandler activityHandler,
			Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activityHandler = activityHandler;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		// With no formats given, no format hint is set and the reader keeps its default formats.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
	}

	Handler getHandler() {
		try {
			// Blocks until run has created the handler, so callers never receive null while the
			// thread is starting.
			handlerReady.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (message.what == CaptureActivityHandler.DECODE) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				} else if (message.what == CaptureActivityHandler.QUIT) {
					Looper.myLooper().quit();
				}
			}
		};
		// Counted down only after the handler is assigned, so waiters in getHandler see it set.
		handlerReady.countDown();
		Looper.loop();
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
					width, height, 0, 0, width, height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException | IllegalArgumentException e) {
			// 这一帧没有码
		} finally {
			// Resets the reader after every frame, whether a code was found or not, before the
			// next decode.
			reader.reset();
		}
		if (result != null) {
			Message.obtain(activityHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			Message.obtain(activityHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
