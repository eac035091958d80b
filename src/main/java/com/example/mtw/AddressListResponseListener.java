/*
 * Caches the server's address-list reply in shared preferences, storing the whole JSON text and
 * its version field under separate keys.
 */
package com.example.mtw;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

final class AddressListResponseListener implements Response.Listener<JSONObject> {
	final SharedPreferences mSharedPreferences;

	AddressListResponseListener(SharedPreferences sharedPreferences) {
		mSharedPreferences = sharedPreferences;
	}

	public void onResponse(Object requestCode, JSONObject jsonObject) {
		// Only a reply whose code is "00" is stored, so any other reply leaves the earlier cached
		// list and version in place.
		if (jsonObject.optString("code").equals("00")) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString("address_list", jsonObject.toString());
			editor.putString("version", jsonObject.optString("version"));
			editor.commit();
		}
	}
}
