/*
 * Registers itself for the logout broadcast when built; on receipt it runs the optional callback,
 * wipes the login data and finishes the activity. onStop must be called exactly once, because
 * unregistering twice throws IllegalArgumentException.
 */
package com.example.mtw.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 会员退出登录(BroadcastActions.LOGOUT)时清除登录信息并关闭页面. 页面销毁时调用onStop注销.
 */
public class LogoutMonitor extends BroadcastReceiver {

	private final Activity activity;
	private final Runnable onLogout;

	/**
	 * @param onLogout 关闭页面前要做的事，可为null
	 */
	public LogoutMonitor(Activity activity, Runnable onLogout) {
		this.activity = activity;
		this.onLogout = onLogout;
		activity.registerReceiver(this, new IntentFilter(BroadcastActions.LOGOUT));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The callback runs before the prefs are cleared, so it can still read the token.
		if (onLogout != null) {
			onLogout.run();
		}
		AppPrefs.loginOut();
		activity.finish();
	}

	public void onStop() {
		activity.unregisterReceiver(this);
	}
}
