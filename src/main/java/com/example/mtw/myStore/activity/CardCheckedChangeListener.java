/*
 * Validates the withdrawal amount when the card radio button in Activity_Caiwu_Tixianxxx becomes
 * checked, so that only one payout option stays selected. An empty amount, an amount over the
 * balance yue, or an amount under 100 each show a toast and uncheck the card button. Otherwise
 * showCusDialog(1) opens; the Alipay listener uses 2.
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.example.mtw.util.ToastManager;

class CardCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	CardCheckedChangeListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.rb_withdraw_card.isChecked()) {
			// If AliCheckedChangeListener is attached to that button, it now sees the button
			// unchecked and does nothing.
			activity.rb_withdraw_Ali.setChecked(false);
			if (TextUtils
					.isEmpty(activity.et_withdrawCount.getText().toString())) {
				ToastManager.showToast("请先输入提现金额");
				activity.rb_withdraw_card.setChecked(false);
			} else if (activity.yue - activity.count < 0) {
				ToastManager.showToast("提现金额应小于当前余额");
				activity.rb_withdraw_card.setChecked(false);
			} else if (activity.count < 100) {
				ToastManager.showToast("提现金额不能小于100");
				activity.rb_withdraw_card.setChecked(false);
			} else {
				activity. showCusDialog(1);
			}
		}
	}
	
}
