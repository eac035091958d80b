/*
 * Checks the freight response before payment goes on. It records the delivery-payment and
 * freight-enough flags, derives isPayDeliveryMoney from them and compares it with the activity's
 * FreightType. On a match it either asks for the balance-payment password or calls toPay directly.
 * On a mismatch it shows an expired-order dialog whose button closes the activity.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class FreightCheckListener implements com.android.volley.Response.Listener<JSONObject>{
	final Xiaofei_Quanfan_Settlement_Order_Activity activity;

	FreightCheckListener(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object requestCode, JSONObject json) {
		try {
			activity.isPayDeliveryMoneyStatus = json
					.getInt("isPayDeliveryMoney");

			activity.isPayDeliveryMoney = activity.isPayDeliveryMoneyStatus;
			activity.isPayEnough = json.getInt("isFreightEnough");

			// Example: isPayDeliveryMoney 1 with isFreightEnough 0 gives 0. When the first flag is
			// 0, the second is never consulted.
			if (activity.isPayDeliveryMoneyStatus == 1) {
				activity.isPayDeliveryMoney = activity.isPayEnough;
			}

			int status = ResponseParser.parseStoreSatus(json
					.toString());

			if (0 == status) {
				if (activity.isPayDeliveryMoney == activity.FreightType) {
					if (json.getInt("isPayDeliveryMoney") == 1
							&& json.getInt("isFreightEnough") == 1) {
						activity.unpaidMoney = 0;
					}

					if (activity.cb_yuePay.isChecked()) {
						activity.PayPswInfoData( true);
					} else {
						activity.toPay();
					}
				} else {
					SingleButtonDialog dialog = new SingleButtonDialog(
							activity);
					dialog.setHint("订单已失效，请重新创建");
					dialog.setTitle("温馨提示");
					dialog.setBtnText("确定").setOnPositiveClickListener(new ExpiredOrderClickListener(this));
					dialog.show();
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

}
