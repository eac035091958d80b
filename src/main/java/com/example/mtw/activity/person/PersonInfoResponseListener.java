/*
 * Handles the user-info response for PersonInfoActivity. The waiting dialog is dismissed first,
 * whatever the code. On "00" the whole JSON is mapped into activity.bean with Gson before the
 * layout is set and the screen is filled.
 */
package com.example.mtw.activity.person;

import com.example.mtw.R;
import com.example.mtw.bean.UserInfo;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class PersonInfoResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	private final PersonInfoActivity activity;
	private final WaitingDialog dialog;
	PersonInfoResponseListener(PersonInfoActivity activity, WaitingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Object t, JSONObject response) {
		dialog.dismiss();
		String code = response.optString("code");
		if (code.equals("00")) {
			activity.bean = new Gson().fromJson(response.toString(), UserInfo.class);
			// The layout is applied only on success, with bean already assigned; setContentView,
			// initView and setDefaultInfo run in that order.
			activity.setContentView(R.layout.perso_info_activity);
			activity.initView();
			activity.setDefaultInfo();
		} else if (code.equals("99")) {
			BusyErrorHandler.code99(ResponseParser.parseStoreMsg(response));
		} else if (code.equals("NotLoggedIn")) {
			activity.Toast("请先登录");
		} else {
			ToastManager.showToast(response.optString("msg"));
		}
	}
}
