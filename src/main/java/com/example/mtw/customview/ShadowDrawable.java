package com.example.mtw.customview;

import android.os.Handler;
import android.os.Looper;

/**
 * Frame scheduler for the switch animation: runs a task on the main thread at the next frame.
 */
final class ShadowDrawable {

    /** About 60 frames a second. */
    static final int FRAME_DELAY = 1000 / 60;

    private ShadowDrawable() {
    }

    static void requestAnimationFrame(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, FRAME_DELAY);
    }
}
