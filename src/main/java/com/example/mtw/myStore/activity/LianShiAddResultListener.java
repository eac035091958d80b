/*
 * Handles the reply to a LianShi add request. Status 0 shows a success toast and closes the
 * screen. Result code "01" logs the account out, and "99" goes to BusyErrorHandler. Any other
 * failure shows the server's msg.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.Response;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class LianShiAddResultListener implements Response.Listener<JSONObject>{

	final Activity_YingXiao_LianShi_Add activity;
	
	public LianShiAddResultListener(Activity_YingXiao_LianShi_Add activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(Object tag, JSONObject response) {
		if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
			activity.   toast("添加成功");
			activity.   finish();
		} else {
			if (ResponseParser.getResultCode(response).equals("01")) {
				// Logging out here does not finish the add screen.
				UserAccount.getInstance().onLogout();
			} else if (ResponseParser.getResultCode(response).equals("99")) {
				BusyErrorHandler.code99(response.optString("msg"));
			} else {
				activity.   toast(response.optString("msg").trim());
			}

		}
	}

}
