/*
 * Handles the balance reply to a request made while a WaitingDialog is shown. A success status
 * stores the balance in activity.yue and shows the hint block. Code 01 logs the user out, 99 goes
 * to BusyErrorHandler, and any other result shows the server msg as a toast.
 */
package com.example.mtw.myStore.activity;

import android.view.View;

import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.android.volley.Response;

import org.json.JSONObject;

class ShopBalanceResponseListener implements Response.Listener<JSONObject> {
	final Activity_Caiwu_Tixianxxx activity;
	final WaitingDialog waitingDialog;
	
	ShopBalanceResponseListener(Activity_Caiwu_Tixianxxx activity,WaitingDialog waitingDialog){
		this.activity=activity;
		this.waitingDialog=waitingDialog;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject response) {
		// Dismissed first so the waiting dialog closes on every outcome.
		waitingDialog.dismiss();
		// Success is decided by the status from parseStoreSatus. The error branches read the raw
		// result code instead, so a reply whose status is not 0 is sorted by its code.
		int status = ResponseParser.parseStoreSatus(response.toString());
		if (status == 0) {

		// The balance string is parsed to double and shown with Double's formatting. A balance of
		// 100 displays as "100.0元".
		activity. yue = Double.parseDouble((response.optString("balance")));
		activity. tv_rechargeAfter_yue.setText(activity.yue + "元");
		activity. ll_rechageAfter_hint.setVisibility(View.VISIBLE);

		} else if (ResponseParser.getResultCode(response).equals("01")) {
			// Code 01 ends the session through the shared UserAccount and shows no message.
			UserAccount.getInstance().onLogout();
		} else if (ResponseParser.getResultCode(response).equals("99")) {
			BusyErrorHandler.code99(response.optString("msg"));

		} else {

			ToastManager.showToast(response.optString("msg"));
		}

	}

}
