package com.example.mtw.activity.person;

import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the pay-number reply and starts the chosen payment channel.
 */
class OrderPayResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	private final OrderZhiFu_Activity activity;
	private final String type;
	private final String money;
	private final String password;
	OrderPayResponseListener(OrderZhiFu_Activity activity, String type, String money, String password) {
		this.activity = activity;
		this.type = type;
		this.money = money;
		this.password = password;
	}

	@Override
	public void onResponse(Object t, JSONObject response) {
		try {
			// payNum is stored before the status check, so key is set even when the order fails; a
			// missing payNum leaves key unchanged.
			activity.key=response.getString("payNum");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String code= response.optString("code");
			// Only status 0 starts a channel. A pay password pays from the balance; otherwise "ab"
			// and "b" use weChatSettlement ("b" with activity.Cash instead of money), "ac" and "c"
			// use alipaySettlement, and other types do nothing.
			if (ResponseParser.parseStoreSatus(response.toString())==0) {
				// A pay password means the balance was chosen and is enough, also for "ab"/"ac".
				if (!"".equals(password))
					activity.orderPayYuE(password, money, type);
				// 调用微信支付
				else if ("ab".equals(type))
					activity.weChatSettlement(money+"");
				else if ("ac".equals(type))
					activity.alipaySettlement(money);
				else if ("b".equals(type))
					activity.weChatSettlement(activity.Cash+"");
				else if ("c".equals(type))
					activity.alipaySettlement(money);
				// 余额调用 扣除余额，用户输入支付密码
				else if ("a".equals(type))
					activity.orderPayYuE(password, money, type);
			}else{
				// Both branches show the parsed msg.
				if("OrderHavePaid".equals(code)){
					ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
				}else{
					ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
				}
		}		
	}
}
