/*
 * Keeps a counter view in step with an edit field: after every change it writes the text's current
 * length into countView.
 */
package com.example.mtw.myStore.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 短信内容字数：把已输入的字数显示在 countView 上
 */
class ContentTextWatcher implements TextWatcher {
	final VIP_Center_Shuimian_Fragment fragment;
	final TextView countView;

	ContentTextWatcher(VIP_Center_Shuimian_Fragment fragment, TextView countView) {
		this.fragment = fragment;
		this.countView = countView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// length() counts UTF-16 units, so a character outside the basic plane, such as many
		// emoji, adds two.
		countView.setText(String.valueOf(s.length()));
	}
}
