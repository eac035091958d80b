/*
 * Handles the gold-coin balance response for the fission red-packet screen. It writes jinbiBalance
 * into tv_jinbi_yue on success, and otherwise uses the same "01" logout, "99" busy and toast
 * fallback as the other listeners.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class BalanceResponseListener2 implements com.android.volley.Response.Listener<JSONObject> {final Activity_LieBianHongBaoAdd activity;

	BalanceResponseListener2(Activity_LieBianHongBaoAdd activity) {
		this.activity=activity;
	}

	@Override
		public void onResponse(Object tag, JSONObject response) {
			if(ResponseParser.parseStoreSatus(response.toString())==0){
				// The cast truncates, so 12.9 shows as "12". A missing key makes optDouble return
				// NaN, which casts to 0.
				activity.tv_jinbi_yue.setText(String.valueOf((int) response.optDouble("jinbiBalance")));
			}else {
				if (ResponseParser.getResultCode(response).equals("01")) {
					//需要重新登录
					UserAccount.getInstance().onLogout();
				} else if (ResponseParser.getResultCode(response).equals("99")) {
					//服务器繁忙
					BusyErrorHandler.code99(response.optString("msg"));
				} else {
					ToastManager.showToast(response.optString("msg"));
				}
			}
		}
	}
