/*
 * Opens the dialer with a number filled in; ACTION_DIAL needs no call permission, and NEW_TASK is
 * required because it starts from the application context.
 */
package com.example.mtw.util;

import android.content.Intent;
import android.net.Uri;

import com.example.mtw.MyApplication;

public class PhoneUtil2 {

	/** 打开拨号界面并填入号码 */
	public static void Call(String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.getContext().startActivity(intent);
	}
}
