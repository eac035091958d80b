/*
 * Handles the reply to a bind request on the WoDeShangXian screen. Code 0 toasts success and
 * reloads through requestMyShangXian. Codes 1 and 2 clear the userInfo preferences and return to
 * MainActivity, and 99 shows a fixed busy toast. Every other code, listed or not, toasts the
 * server's msg.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class ShangXianStatusListener implements com.android.volley.Response.Listener<JSONObject>{
	final WoDeShangXian_Activity activity;

	ShangXianStatusListener(WoDeShangXian_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject json) {
		String message = json.optString("msg");
		// A missing or non-numeric code makes parseInt throw before any case runs.
		switch (Integer.parseInt(json.optString("code"))) {
		case 0:
			ToastManager.showToast("成功成为该店铺下线");
			activity.requestMyShangXian();
			break;
		case 1:
			activity.getSharedPreferences("userInfo", 0).edit().clear()
			.commit();
			activity.startActivity(new Intent(activity, MainActivity.class));
			break;
		case 2:
			activity.getSharedPreferences("userInfo", 0).edit().clear()
			.commit();
			activity.startActivity(new Intent(activity, MainActivity.class));
			break;
		case 3:
			ToastManager.showToast(message);
			break;
		case 4:
			ToastManager.showToast(message);
			break;
		case 5:
			ToastManager.showToast(message);
			break;
		case 99:
			ToastManager.showToast("系统繁忙，请稍后再试");
			break;
		case 6:
			ToastManager.showToast(message);
			break;
		default:
			ToastManager.showToast(message);
			break;
		}
	}

}
