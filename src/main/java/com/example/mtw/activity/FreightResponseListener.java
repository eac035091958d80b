/*
 * Handles the freight check that comes before placing an order. It records whether the store pays
 * delivery and derives ispayDeliveryMoneyStatus. When the store status is 0, it either places the
 * order at once or asks the user through a two-button dialog. In the dialog, cancel closes the
 * order screen and confirm places the order with status 0.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class FreightResponseListener implements Response.Listener<JSONObject> {
	
	final CreateOrder_Activity activity;
	final String product;
	
	FreightResponseListener(CreateOrder_Activity activity, String product) {
		this.activity = activity;
		this.product = product;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject response) {
		try {
			int isFreightEnough = response.getInt("isFreightEnough");
			activity.isPayDeliveryMoney = response.getInt("isPayDeliveryMoney");
			// The status copies isPayDeliveryMoney unless that is 1, in which case it takes
			// isFreightEnough. For example, 1 and 0 give 0, while 0 and 1 give 0.
			activity.ispayDeliveryMoneyStatus = activity.isPayDeliveryMoney;
			if (activity.ispayDeliveryMoneyStatus == 1) {
				activity.ispayDeliveryMoneyStatus = isFreightEnough;
			}
			String freight = response.getString("freight");
			// Any other store status, or a JSON error such as a missing key, leaves the screen as
			// it is with no dialog and no order.
			if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
				if (activity.isPayDeliveryMoney == 1) {
					if (isFreightEnough == 1) {
						// Both flags are 1 here, so the status passed is 1.
						activity.productorderpay(activity.ispayDeliveryMoneyStatus, product);
					} else {
						DoubleButtonDialog dialog = new DoubleButtonDialog(activity);
						dialog.setTitle("温馨提示");
						dialog.setHint("您选择的产品由于店家余额不足支付本次快递费用，所以您的订单需要支付" + freight + "元快递费用.");
						dialog.setNegtext("取消订单").setOnNegativeClickListener(new InsufficientFreightCancelListener(this));
						dialog.setPostext("继续支付").setOnPositiveClickListener(new InsufficientFreightConfirmListener(this));
						dialog.show();
					}
				} else {
					DoubleButtonDialog dialog = new DoubleButtonDialog(activity);
					dialog.setTitle("温馨提示");
					dialog.setHint("您选择的产品由于店家不承担快递费用，所以您的订单需要支付" + freight + "元快递费用.");
					dialog.setNegtext("取消订单").setOnNegativeClickListener(new UnsupportedFreightCancelListener(this));
					dialog.setPostext("继续支付").setOnPositiveClickListener(new UnsupportedFreightConfirmListener(this));
					dialog.show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
