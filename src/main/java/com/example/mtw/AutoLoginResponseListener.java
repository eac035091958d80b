/*
 * Handles the reply to an automatic login. A failing status shows a toast and logs the user out;
 * success stores the token, resumes push delivery and refreshes the cart badge.
 */
package com.example.mtw;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.example.mtw.bean.Login_Bean;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class AutoLoginResponseListener implements Response.Listener<String> {
	final MainActivity activity;

	AutoLoginResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onResponse(Object requestCode, String response) {
		// Any nonzero status from the parser counts as failure.
		if (ResponseParser.parseSatus(response) != 0) {
			ToastManager.showToast("自动登录失败");
			AppPrefs.loginOut();
		} else {
			// Gson parses the reply only after status 0, so the Login_Bean shape is expected only
			// for successful replies.
			Login_Bean res = new Gson().fromJson(response, Login_Bean.class);
			com.example.mtw.bean.Login_Bean.ResEntity resEntity = res.getRes();
			activity.savaToken(resEntity);
			JPushInterface.resumePush(this.activity);
			this.activity.downCartCout();
			this.activity.showshopcarcount(AppPrefs
					.getCartCount(this.activity));
		}
	}
}
