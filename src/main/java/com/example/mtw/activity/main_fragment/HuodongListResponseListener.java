/*
 * Fills the activity grid from the server reply. Status 0 appends the parsed res items to the
 * activity's shared data list and refreshes its adapter. Any other status shows an error toast,
 * and malformed JSON is only logged.
 */
package com.example.mtw.activity.main_fragment;

import com.android.volley.Response;
import com.example.mtw.bean.SimpleResponse;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class HuodongListResponseListener implements Response.Listener<String> {

	final Huodong_Activity activity;

	HuodongListResponseListener(Huodong_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, String response) {
		try {
			JSONObject object = new JSONObject(response);
			int status2 = object.getInt("status");
			if (status2 == 0) {
				SimpleResponse simpleResponse = new Gson().fromJson(response, SimpleResponse.class);
				// Items are appended, not replaced, so each further reply adds to what is already
				// shown.
				activity.data.addAll(simpleResponse.getRes());
				activity.adapter.notifyDataSetChanged();
			} else {
				ToastManager.showToast("哎呀!服务器出错了呢");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
