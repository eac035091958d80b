package com.example.mtw.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Reads device and app facts: the OS level, the app's version name and its label.
 */
public class AppUtils {

	/** 系统版本是否为4.4(API 19)及以上 */
	public static boolean isMinSDK_4_4() {
		return Build.VERSION.SDK_INT >= 19;
	}

	/** 应用的版本名 */
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** 应用名 */
	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
