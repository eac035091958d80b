/*
 * Sets the registration screen's isHasAccount flag when the server's store status parses to 0. Any
 * other status leaves the flag as it was, so this listener never clears it.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class CheckAccountResponseListener implements Response.Listener<JSONObject> {

	final Activity_Registered activity;

	CheckAccountResponseListener(Activity_Registered activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o, JSONObject jsonObject) {
		if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {// 0：账号存在
			activity.isHasAccount = true;
		}
	}
}
