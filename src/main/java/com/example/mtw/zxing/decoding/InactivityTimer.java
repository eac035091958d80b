/*
 * Finishes the activity five minutes (300000 ms) after the last onActivity call. The constructor
 * starts the countdown, and shutdown cancels it.
 */
package com.example.mtw.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 五分钟没有扫到码就关掉扫码界面
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishTask;

	public InactivityTimer(final Activity activity) {
		finishTask = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	public void onActivity() {
		// Removing first keeps only one finish pending, so each call restarts the full delay.
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finishTask);
	}
}
