/*
 * Constrains the ID-card number field as the user types, rewriting its text and putting the cursor
 * at the end.
 */
package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.mtw.util.PhoneUtil;

class IdCardTextWatcher implements TextWatcher {

	final Activity_Register_Info activity;

	IdCardTextWatcher(Activity_Register_Info activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		String str = activity.et_IdCardNumber.getText().toString();
		// Under 18 characters, the text is replaced by its onlyNumFilter result. It is set only
		// when it differs, so setText does not re-enter this callback forever.
		if (str.length() < 18) {
			String string = PhoneUtil.onlyNumFilter(str.toString());
			if (!str.equals(string)) {
				activity.et_IdCardNumber.setText(string);
				activity.et_IdCardNumber.setSelection(string.length());
			}

		} else {
			// At 18 or more characters, text the ID check rejects is cut back to its first 17
			// characters.
			if (PhoneUtil.isNotShenFenZheng(str.toString())) {
				activity.et_IdCardNumber.setText(str.substring(0, 17));
				activity.et_IdCardNumber.setSelection(17);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
