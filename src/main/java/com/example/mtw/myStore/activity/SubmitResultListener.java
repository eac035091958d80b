/*
 * Handles the submit reply of the set-store-point screen. It logs the whole reply, then opens the
 * registration result screen on code "00" or shows msg otherwise.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SubmitResultListener implements Response.Listener<JSONObject> {

	final Activity_SetStorePoint activity;

	SubmitResultListener(Activity_SetStorePoint activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object object, JSONObject jsonObject) {
		Log.e("LAG", jsonObject.toString());
		if ("00".equals(jsonObject.optString("code"))) {
			activity.startActivity(new Intent(activity, Activity_Regist_Result.class));
		} else {
			ToastManager.showToast(jsonObject.optString("msg"));
		}
	}
}
