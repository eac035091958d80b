/*
 * Handles the store balance response for the fission red-packet screen. On success it shows the
 * balance in tv_yue. Otherwise it logs the user out on result code "01", passes the message to the
 * busy handler on "99", or toasts the server message.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.NumberUtil;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class BalanceDisplayResponseListener implements com.android.volley.Response.Listener<JSONObject> {
  final Activity_LieBianHongBaoAdd activity;

  BalanceDisplayResponseListener(Activity_LieBianHongBaoAdd activity) {
    this.activity=activity;
  }

  @Override
    public void onResponse(Object tag, JSONObject response) {
			// The status from parseStoreSatus is checked first; result codes are only examined
			// when it is not 0.
			if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
				// The raw double is formatted through NumberUtil.DoubleToString2 before it reaches
				// the view.
				activity.tv_yue.setText(NumberUtil.DoubleToString2(response.optDouble("balance")));
			} else if (ResponseParser.getResultCode(response).equals("01")) {
				// 需要重新登录
				UserAccount.getInstance().onLogout();
			}  else if (ResponseParser.getResultCode(response).equals("99")) {
				//服务器繁忙
				BusyErrorHandler.code99(response.optString("msg"));
			} else {
				ToastManager.showToast(response.optString("msg"));
			}
		}
	}
