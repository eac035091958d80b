/*
 * Shows the result of a cash-out request in a single-button dialog whose positive button gets a
 * WithdrawPswConfirmListener.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;
import com.android.volley.Response;

import org.json.JSONObject;

class CashOutResponseListener implements Response.Listener<JSONObject> {
	final Activity_Caiwu_Tixianxxx activity;
	
	CashOutResponseListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject response) {
		// The personal bank details are saved before the code is checked, so this runs on failure
		// too; cashOutWay must be a decimal integer string or parseInt throws.
		activity.setPersonalBank(activity. name,activity. accountBank,activity. card,
				activity.bankName,
				Integer.parseInt(activity.cashOutWay));

		String code = response.optString("code");
		String msg = ResponseParser.parseMsg(response.toString());
		if ("00".equals(code)) {
			msg = "成功";
		}
		activity. singledialog = new SingleButtonDialog(activity);
		activity.singledialog.setHint(msg);
		activity. singledialog.setOnPositiveClickListener(new WithdrawPswConfirmListener(this));
		activity. singledialog.show();
	}
	
}
