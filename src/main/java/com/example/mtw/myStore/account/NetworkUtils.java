/*
 * Network helpers. getNetworkState reduces the active connection to "wifi", "mobile" or "none".
 * isNetworkAvailable builds on that result and can show a toast. getLocalIp scans the device's
 * network interfaces for an address.
 */
package com.example.mtw.myStore.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

	/** 当前网络："wifi"、"mobile"，无网络时为"none" */
	public static String getNetworkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service is treated the same as having no active network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "none";
		}
		// Any connected type other than Wi-Fi, such as ethernet, is reported as "mobile".
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	/**
	 * 是否有网络.
	 *
	 * @param showHint 无网络时是否提示
	 */
	public static boolean isNetworkAvailable(Context context, boolean showHint) {
		boolean available = !"none".equals(getNetworkState(context));
		if (!available && showHint) {
			Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
		}
		return available;
	}

	/** 本机的IPv4地址，取不到时为"" */
	public static String getLocalIp(Context context) {
		try {
			// Returns the first non-loopback IPv4 address in interface order. IPv6 addresses are
			// skipped, so a device with only IPv6 gets "".
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return "";
	}
}
