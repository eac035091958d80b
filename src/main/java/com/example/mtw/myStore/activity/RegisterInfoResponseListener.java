/*
 * Loads the stored registration info. It closes the waiting dialog and replaces the static
 * register bean with the parsed reply. On code "00" it copies the activity's token data into the
 * bean and fills the form; otherwise it shows the server message and closes the screen.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.bean.Register_Bean;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONObject;

class RegisterInfoResponseListener implements Response.Listener<JSONObject> {

	final Activity_Register_Info activity;
	final WaitingDialog waitingDialog;

	RegisterInfoResponseListener(Activity_Register_Info activity, WaitingDialog waitingDialog) {
		this.activity = activity;
		this.waitingDialog = waitingDialog;
	}

	@Override
	public void onResponse(Object o, JSONObject jsonObject) {
		waitingDialog.dismiss();

		// The static bean is replaced before the code is checked, so a failed reply also discards
		// any earlier token and fields.
		Activity_Register_Info.register_bean = new Gson().fromJson(jsonObject.toString(), Register_Bean.class);
		if(Activity_Register_Info.register_bean.getCode().equals("00")) {
			Activity_Register_Info.register_bean.setToken((String) activity.tokenMap.get("token"));
			Activity_Register_Info.register_bean.setTokenType((Integer) activity.tokenMap.get("tokenType"));
			activity.setDefaultInfo();
		} else {
			activity.Toast(Activity_Register_Info.register_bean.getMsg());
			activity.finish();
		}
	}
}
