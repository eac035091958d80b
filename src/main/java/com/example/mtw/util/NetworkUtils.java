/*
 * Answers connectivity questions from the active network; a missing ConnectivityManager or no
 * active network both count as not connected.
 */
package com.example.mtw.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** 是否有可用的网络连接 */
	public static boolean isConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** 当前连接是否为WIFI */
	public static boolean isWifi(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Requires a finished connection as well as the WIFI type, so a WIFI link that is still
		// connecting reports false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
