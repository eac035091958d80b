/*
 * Runs a keyword search when the keyboard's search action or an Enter key event arrives. It trims
 * the text, resets to page 0, sets the keywords, requests data and takes focus away from the
 * field.
 */
package com.example.mtw.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 搜索编辑器动作监听器 - 处理键盘搜索按钮
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final Search_Detail_Activity searchActivity;

    SearchEditorActionListener(Search_Detail_Activity activity) {
        this.searchActivity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String keyWords = searchActivity.et_search.getText().toString().trim();
            searchActivity.options.setPageIndex(0);
            searchActivity.options.setKeyWords(keyWords);
            searchActivity.downData();
            // Clearing focus triggers SearchHintFocusListener, which puts the hint back.
            searchActivity.et_search.clearFocus();
            // Returning true consumes the action; any other action returns false and keeps the
            // default handling.
            return true;
        }
        return false;
    }
}
