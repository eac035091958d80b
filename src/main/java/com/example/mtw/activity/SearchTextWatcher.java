/*
 * Removes every space from the search box as it is typed.
 */
package com.example.mtw.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框输入规则 - 关键字里不保留空格
 */
class SearchTextWatcher implements TextWatcher {
    private final Search_Detail_Activity searchActivity;

    SearchTextWatcher(Search_Detail_Activity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.contains(" ")) {
            String keyWords = text.replace(" ", "");
            // setText calls afterTextChanged again, but that text has no space, so the loop ends
            // after one extra pass.
            searchActivity.et_search.setText(keyWords);
            // The cursor goes to the end: "a b" becomes "ab" with the cursor at 2.
            searchActivity.et_search.setSelection(keyWords.length());
        }
    }
}
