/*
 * Throttles clicks through one static timestamp shared by every caller.
 */
package com.example.mtw.util;

public class FastClickGuard {
    private static long lastClickTime;

    /**
     * 距上次有效点击不足指定毫秒数时返回true
     */
    public synchronized static boolean isFastClick(int millisecond) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected clicks keep the old timestamp; with 500 ms, clicks at 1000, 1300 and 1600 give
        // false, true, false.
        if (0 < timeD && timeD < millisecond) {   
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
