/*
 * Handles the data response for the WoDeShangXian screen. Code 0 maps the body with Gson, shows
 * the share view and calls setData. Codes 1 and 2 clear the userInfo preferences and open
 * MainActivity, code 3 toasts the server message, and other codes do nothing.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;

import com.example.mtw.MainActivity;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class ShangXianDataListener implements com.android.volley.Response.Listener<JSONObject>{
	final WoDeShangXian_Activity activity;

	ShangXianDataListener(WoDeShangXian_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject json) {
		String message = json.optString("msg");
		// optString gives an empty string for a missing code, and Integer.parseInt then throws
		// NumberFormatException before any case runs.
		switch (Integer.parseInt(json.optString("code"))) {
		case 0:
			activity.data = new Gson().fromJson(json.toString(),
					WoDeShangXian_Bean.class);
			activity.share.setVisibility(View.VISIBLE);
			activity.setData();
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

		default:
			break;
		}
	}

}
