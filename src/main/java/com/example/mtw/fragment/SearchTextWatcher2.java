package com.example.mtw.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the hint of the category search box in step with its text: the hint shows only while the box
 * is empty and not focused (SearchFocusChangeListener handles focus changes).
 */
class SearchTextWatcher2 implements TextWatcher {
    final FenleiFragment fragment;

    SearchTextWatcher2(FenleiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0 && !fragment.et_search.hasFocus()) {
            fragment.et_search.setHint("搜索店铺、产品");
        } else {
            fragment.et_search.setHint("");
        }
    }
}
