/*
 * When any button in the group is checked, clears cb_yuePay so the radio choice and that box
 * exclude each other; an id of -1, meaning no checked button, leaves the box alone.
 */
package com.example.mtw.activity.person;

import android.widget.RadioGroup;

class PayMethodRadioListener implements RadioGroup.OnCheckedChangeListener {
	private final OrderZhiFu_Activity activity;
	PayMethodRadioListener(OrderZhiFu_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 选择支付方式后，关闭余额支付
		if (group.getCheckedRadioButtonId() != -1) {
			activity.cb_yuePay.setChecked(false);
		}
	}
}
