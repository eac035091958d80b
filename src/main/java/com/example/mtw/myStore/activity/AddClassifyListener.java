/*
 * Handles the server reply to an add-classify request from Activity_AddClassify. A status of 0
 * from ResponseParser shows a success toast and closes the activity. Otherwise the reply's "code"
 * field picks the outcome: "NotLoggedIn" logs the user out through UserAccount, and the other
 * known codes each show a fixed toast.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.example.mtw.myStore.account.UserAccount;
import com.android.volley.Response;

import org.json.JSONObject;

class AddClassifyListener implements Response.Listener<JSONObject> {
	final Activity_AddClassify activity;
	
	AddClassifyListener(Activity_AddClassify activity){
		this.activity=activity;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject jsonObject) {
		int status = ResponseParser.parseStoreSatus(jsonObject.toString());

		if (status == 0) {
			ToastManager.showToast("添加成功");
			activity.finish();
		} else {
			if (jsonObject.optString("code").equals("NotLoggedIn")) {
				UserAccount.getInstance().onLogout();
			} else if (jsonObject.optString("code").equals("StoreNotAvailable")) {
				ToastManager.showToast("门店不可用");
			} else if (jsonObject.optString("code").equals("RequestParameterNull")) {
				ToastManager.showToast("参数无效");
			} else if (jsonObject.optString("code").equals("ProductBrandNull")) {
				ToastManager.showToast("品牌不存在，添加失败");
			} else if (jsonObject.optString("code").equals("99")) {
				ToastManager.showToast("系统异常信息");
			} else {
				// Unknown codes fall back to the server's own trimmed "msg" text; optString gives
				// "" when the key is absent.
				ToastManager.showToast(jsonObject.optString("msg").trim());
			}
		}
	}

}
