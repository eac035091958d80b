package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mtw.util.PhoneUtil;

/**
 * Once the phone field holds a whole mobile number, asks the server whether that account exists.
 */
class PhoneTextWatcher implements TextWatcher {

	final Activity_Registered activity;

	PhoneTextWatcher(Activity_Registered activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!PhoneUtil.isNotMobileNO(s.toString())) {
			activity.GetByMobile(s);
		}
	}
}
