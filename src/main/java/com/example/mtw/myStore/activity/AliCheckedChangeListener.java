/*
 * Validates the withdrawal amount when the Alipay radio button in Activity_Caiwu_Tixianxxx becomes
 * checked, first unchecking the card option. Checks run in order: empty amount text, amount above
 * the balance yue, then amount under 100. Any failure shows a toast and unchecks the button, and
 * only a passing amount opens showCusDialog(2).
 */
package com.example.mtw.myStore.activity;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.example.mtw.util.ToastManager;

class AliCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final Activity_Caiwu_Tixianxxx activity;
	
	AliCheckedChangeListener(Activity_Caiwu_Tixianxxx activity){
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.rb_withdraw_Ali.isChecked()) {
			activity.rb_withdraw_card.setChecked(false);
			if (activity.rb_withdraw_Ali.isChecked()) {
				if (TextUtils.isEmpty(activity. et_withdrawCount.getText()
						.toString())) {
					ToastManager.showToast("请先输入提现金额");
					activity.rb_withdraw_card.setChecked(false);
					activity.rb_withdraw_Ali.setChecked(false);
				} else if (activity.yue - activity.count < 0) {
					ToastManager.showToast("提现金额应小于当前余额");
					activity.rb_withdraw_Ali.setChecked(false);
				} else if (activity.count < 100) {
					ToastManager.showToast("提现金额不能小于100");
					activity.rb_withdraw_Ali.setChecked(false);
				} else {
					activity. showCusDialog(2);
				}
			}
		}

	}
}
