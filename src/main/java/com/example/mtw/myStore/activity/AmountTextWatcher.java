/*
 * Trims the recharge amount field to at most two digits after the decimal point as the user types.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the recharge amount to at most two decimal places.
 */
class AmountTextWatcher implements TextWatcher {

	final Activity_Caiwu_Chongzhi activity;

	AmountTextWatcher(Activity_Caiwu_Chongzhi activity) {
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
		int dot = s.toString().indexOf('.');
		// Example: for "12.345" the dot is at 2 and 6 - 2 - 1 = 3 > 2, so chars 5 to 6 are
		// deleted, leaving "12.34". The delete runs this watcher again, which then finds two
		// decimals and stops.
		if (dot >= 0 && s.length() - dot - 1 > 2) {
			s.delete(dot + 3, s.length());
		}
	}
}
