/*
 * Handles the save reply of the set-store-point screen. Code "00" opens the registration result
 * screen; any other code shows the reply's msg as a toast.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SaveListener implements Response.Listener<JSONObject> {

	final Activity_SetStorePoint activity;

	SaveListener(Activity_SetStorePoint activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o, JSONObject jsonObject) {
		if ("00".equals(jsonObject.optString("code"))) {
			activity.startActivity(new Intent(activity, Activity_Regist_Result.class));
		} else {
			ToastManager.showToast(jsonObject.optString("msg"));
		}
	}
}
