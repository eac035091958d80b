/*
 * Completes the token login started from a notification tap. On a store status of 0 it parses the
 * reply into Store_Member_Bean, saves it as the local store account, and opens the order list with
 * the bundle the receiver prepared, which already carries activityId. Any other status does
 * nothing.
 */
package com.example.mtw.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_TuanGouZhongChou_Order_List;
import com.example.mtw.myStore.bean.Store_Member_Bean;
import com.example.mtw.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONObject;

class LoginByTokenResponseListener implements Response.Listener<JSONObject> {
	final Bundle bundle;
	final JpushReceiver receiver;
	final Context mContext;
	final Context context;

	LoginByTokenResponseListener(JpushReceiver receiver, Context mContext,
			Bundle bundle, Context context) {
		this.receiver = receiver;
		this.mContext = mContext;
		this.bundle = bundle;
		this.context = context;
	}

	public void onResponse(Object requestCode, JSONObject jsonObject) {
		// parseStoreSatus takes text, so the JSON object is turned into a string here and again
		// for Gson.
		if (ResponseParser.parseStoreSatus(jsonObject.toString()) == 0) {
			Store_Member_Bean res = new Gson().fromJson(jsonObject.toString(),
					Store_Member_Bean.class);
			// 在本地保存用户信息
			UserAccount.getInstance().saveAccountOnFile2(res);
			Intent mIntent = new Intent(mContext,
					Activity_TuanGouZhongChou_Order_List.class);
			mIntent.putExtras(this.bundle);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(mIntent);
		}
	}
}
