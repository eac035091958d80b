/*
 * Reacts to the create-order reply. Code "00" opens a settlement screen and closes the order
 * screen, "99" shows a busy toast, and any other code shows the server's msg. Order type 4 goes to
 * the rebate settlement screen with the order id, freight type, product string, delivery-pay
 * status and area code. Other types go to the general settlement screen with business type 12.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class CreateOrderResponseListener implements Response.Listener<JSONObject> {
	
	final int freightType;
	final String products;
	final CreateOrder_Activity activity;
	
	CreateOrderResponseListener(CreateOrder_Activity activity, int freightType, String products) {
		this.activity = activity;
		this.freightType = freightType;
		this.products = products;
	}
	
	@Override
	public void onResponse(Object tag, JSONObject obj) {
		if (obj.optString("code").equals("00")) {
			int isXiaofei;
			if (activity.type == 4) {
				// The cast truncates Cash, so 0.5 counts as zero here and gives type 1. The other
				// branch compares the exact double, so 0.5 there gives type 0.
				if ((int) activity.Cash == 0) {
					isXiaofei = 1;
				} else {
					isXiaofei = 0;
				}
				Intent intent = new Intent(activity, Xiaofei_Quanfan_Settlement_Order_Activity.class);
				intent.putExtra("orderId", obj.optString("orderId"));
				intent.putExtra("ordernumber", obj.optString("orderNum"));
				intent.putExtra("jinbi", activity.Jinbi);
				intent.putExtra("Cash", activity.Cash);
				intent.putExtra("type", isXiaofei);
				// The freight is stored on the activity as well as passed on. A reply without
				// deliveryMoney yields NaN from optDouble.
				activity.yunfei = obj.optDouble("deliveryMoney");
				intent.putExtra("freight", activity.yunfei);
				intent.putExtra("storeId", "" + activity.storeId);
				intent.putExtra("FreightType", freightType);
				intent.putExtra("products", products);
				intent.putExtra("isPayDeliveryMoney", activity.ispayDeliveryMoneyStatus);
				intent.putExtra("isXiaofeiReturn", 1);
				intent.putExtra("memberId", "0");
				intent.putExtra("areaCode", activity.DArea);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, Settlement_Order_Activity.class);
				intent.putExtra("ordernumber", obj.optString("orderNum"));
				intent.putExtra("jinbi", activity.Jinbi);
				intent.putExtra("Cash", activity.Cash);
				if (activity.Cash != 0.00) {
					isXiaofei = 0;
				} else {
					isXiaofei = 1;
				}
				intent.putExtra("type", isXiaofei);
				activity.yunfei = obj.optDouble("deliveryMoney");
				intent.putExtra("freight", activity.yunfei);
				intent.putExtra("businessType", 12);
				activity.startActivity(intent);
			}
			// Runs after either branch, so the order screen leaves the back stack once a
			// settlement screen starts.
			activity.finish();
		} else if (obj.optString("code").equals("99")) {
			ToastManager.showToast("服务器繁忙，请稍后再试");
		} else {
			activity.showToast(obj.optString("msg"));
		}
	}

}
