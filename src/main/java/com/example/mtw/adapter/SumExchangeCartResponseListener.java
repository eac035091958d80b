/*
 * Handles the server's reply to an add-to-cart request by closing the waiting dialog and then
 * acting on the reply's code.
 */
package com.example.mtw.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.fragment.SumExchange_Activity;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class SumExchangeCartResponseListener implements Response.Listener<JSONObject>{
	final SumExchangeItemAdapter outer;
	final WaitingDialog waitingDialog;
	
	SumExchangeCartResponseListener(SumExchangeItemAdapter adapter, WaitingDialog dialog) {
		outer = adapter;
		waitingDialog=dialog;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject response) {
		// The dialog is dismissed before the code is read, so it closes on every outcome.
		waitingDialog.dismiss();
		// optString returns an empty string when the code is absent, so the equals calls below
		// never see null and such replies fall to the last branch.
		String code = response.optString("code");
		if (code.equals("00")) {				
			int carCount = AppPrefs.getCartCount(outer.context);
			 // Each success raises the stored cart count by one, so 3 becomes 4.
			 // SumExchange_Activity.setTv_car_count is called after the new count is saved.
			 carCount += 1;
			 AppPrefs.saveCartCount(outer.context,carCount);
			 SumExchange_Activity.setTv_car_count();
			ToastManager.showToast("添加购物车成功");
		} else if ("99".equals(code)) {
			BusyErrorHandler.code99(response.optString("msg"));
		} else if (code.equals("NotLoggedIn")) {
			AppPrefs.loginOut();
			ToastManager.showToast("登录已失效，请重新登录");
			outer.context.startActivity(new Intent(outer.context, LoginActivity.class));
		} else {
			ToastManager.showToast(response.optString("msg"));
		}
	}
	
}
