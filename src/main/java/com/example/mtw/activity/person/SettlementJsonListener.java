/*
 * Handles a settlement result for OrderZhiFu_Activity. Code "00" opens Settlement_Result_Activity
 * and closes the payment screen; any other code shows a single-button dialog with the message and
 * a prompt to pick another payment method.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.customview.dialog.SingleButtonDialog;

import org.json.JSONException;
import org.json.JSONObject;

class SettlementJsonListener implements com.android.volley.Response.Listener<JSONObject> {
	private final OrderZhiFu_Activity activity;
	SettlementJsonListener(OrderZhiFu_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object t, JSONObject response) {
		try {
			// getString throws when "code" is missing, so it is required; the catch then only
			// logs. "msg" is optional.
			String code =response.getString("code");
			String msg =response.optString("msg");
			if ("00".equals(code)) {
				// finish runs after the start, so going back from the result screen does not
				// return to this payment screen.
				activity.startActivity(new Intent(activity,
						Settlement_Result_Activity.class));
				activity.finish();
			} else {
				SingleButtonDialog dialog = new SingleButtonDialog(
						activity);
				// When msg is missing, the hint shows only the prompt, starting with its comma.
				dialog.setHint(msg+"，请选择其他支付方式");
				dialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
