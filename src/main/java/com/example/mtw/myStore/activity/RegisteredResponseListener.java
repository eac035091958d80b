/*
 * Handles the registration submit reply. On code "00" it saves the phone and store name into the
 * static register bean and opens the next screen. On "99" it shows a busy message, and on any
 * other code it shows the server message in a single-button dialog.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.SingleButtonDialog;

import org.json.JSONObject;

class RegisteredResponseListener implements Response.Listener<JSONObject> {

	final Activity_Registered activity;

	RegisteredResponseListener(Activity_Registered activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object o, JSONObject jsonObject) {
		String status = jsonObject.optString("code");
		String msg = jsonObject.optString("msg");
		if ("00".equals(status)) {
			Activity_Register_Info.register_bean.setMobile(activity.etPhoneNum.getText().toString());
			Activity_Register_Info.register_bean.setStoreName(activity.et_storeName.getText().toString());
			// A non-empty token, or an account flagged by the account check, leads to the
			// store-point screen; only a tokenless new account goes to the password screen.
			if (!TextUtils.isEmpty(Activity_Register_Info.register_bean.getToken())) {
				activity.startActivity(new Intent(activity, Activity_SetStorePoint.class));
			} else {
				if (!activity.isHasAccount) {
					activity.startActivity(new Intent(activity, Activity_RegisteredSetPawd.class));
				} else {
					activity.startActivity(new Intent(activity, Activity_SetStorePoint.class));
				}
			}
		} else if ("99".equals(status)) {
			activity.Toast("网络繁忙，请稍后再试");
		} else {
			SingleButtonDialog singleButtonDialog = new SingleButtonDialog(activity);
			singleButtonDialog.setHint(msg);
			singleButtonDialog.setOnPositiveClickListener(new DismissDialogListener2(this, singleButtonDialog));
			singleButtonDialog.show();
		}
	}
}
