/*
 * Reads cb_yuePay itself instead of the isChecked argument, and calls PayPswInfoData(false) when
 * that box is checked; unchecking does nothing.
 */
package com.example.mtw.activity.person;

import android.widget.CompoundButton;

class YuePayCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final OrderZhiFu_Activity activity;
	YuePayCheckListener(OrderZhiFu_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (activity.cb_yuePay.isChecked()) {
			// 如果选择余额支付，判断是否设置支付密码
			activity.PayPswInfoData(false);
		} 
	}
}
