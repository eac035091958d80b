/*
 * Saves the cart quantity from a successful server reply and refreshes MainActivity's cart badge
 * from that saved value.
 */
package com.example.mtw;

import com.android.volley.Response;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.NumberUtil;

import org.json.JSONObject;

class CartCountResponseListener implements Response.Listener<JSONObject> {
	final MainActivity activity;

	CartCountResponseListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onResponse(Object requestCode, JSONObject jsonObject) {
		if (jsonObject.optString("code").equals("00")) {
			AppPrefs.saveCartCount(activity,
					NumberUtil.StringToInt(jsonObject.optString("quantity")));
			this.activity.showshopcarcount(AppPrefs
					.getCartCount(this.activity));
		}
	}
}
