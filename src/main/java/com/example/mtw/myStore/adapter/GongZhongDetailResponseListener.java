/*
 * Handles the reply to the detail request sent by GongZhongHaoAdapter.getUrlDatil. Status 0 opens
 * the answer screen with the reply's title and content, code "01" logs the account out, and
 * anything else shows a toast.
 */
package com.example.mtw.myStore.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.GongZhong_Answer_Activity;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class GongZhongDetailResponseListener implements Response.Listener<JSONObject> {
	final GongZhongHaoAdapter adapter;

	GongZhongDetailResponseListener(GongZhongHaoAdapter gongZhongHaoAdapter) {
		this.adapter = gongZhongHaoAdapter;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		int result = ResponseParser.parseStoreSatus(response.toString());
		if (result == 0) {
			// The reply's "title" field becomes the title extra and its "content" field becomes
			// the url extra.
			String href = response.optString("title");
			String url = response.optString("content");
			Intent intent = new Intent(adapter.context, GongZhong_Answer_Activity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", href);
			adapter.context.startActivity(intent);
		} else if (response.optString("code").equals("01")) {// 账号异常login
			UserAccount.getInstance().onLogout();
		} else {
			ToastManager.showToast("领奖码异常");
		}

	}

}
