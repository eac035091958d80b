/*
 * When the watched button becomes checked, unchecks activity.rb_weixinPay; becoming unchecked
 * changes nothing.
 */
package com.example.mtw.activity.person;

import android.widget.CompoundButton;

class WeixinPayCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final OrderZhiFu_Activity activity;
	WeixinPayCheckListener(OrderZhiFu_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked)
			activity.rb_weixinPay.setChecked(false);
	}
}
