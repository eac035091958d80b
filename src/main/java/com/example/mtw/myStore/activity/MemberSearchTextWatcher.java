package com.example.mtw.myStore.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the member list as the gift recipient is typed. isNeedLoad is false while a picked
 * recipient's text is being filled in, so that text is not searched again.
 */
class MemberSearchTextWatcher implements TextWatcher {

	final Activity_Jinbiyewu activity;

	MemberSearchTextWatcher(Activity_Jinbiyewu activity) {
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
		if (activity.isNeedLoad) {
			activity.getTest(s.toString(), activity.et_zengsongduixiang, 1);
		}
	}
}
