/*
 * Shows the current character count of an edit box in a counter view after every change to its
 * text.
 */
package com.example.mtw.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框字数监听：把已输入的字数显示在计数的TextView上(字数上限由输入框的LengthFilter限制).
 */
public class TextLimitWatcher implements TextWatcher {

	private final Context context;
	private final TextView counter;
	private final EditText editText;

	public TextLimitWatcher(Context context, TextView counter, EditText editText) {
		this.context = context;
		this.counter = counter;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The count is read from editText, not from the changed Editable s. Add this watcher to
		// that same editText, or the number shown will not follow the typing.
		counter.setText(String.valueOf(editText.getText().length()));
	}
}
