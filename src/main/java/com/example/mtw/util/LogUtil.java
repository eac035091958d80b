/*
 * Logs error-level messages under one fixed tag; String.valueOf turns a null message into the text
 * null.
 */
package com.example.mtw.util;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "mtw";

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
