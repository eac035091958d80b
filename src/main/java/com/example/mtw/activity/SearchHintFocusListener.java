/*
 * Hides the search field's hint while the field has focus and restores it afterwards, keeping the
 * hint text in the field's tag between the two events.
 */
package com.example.mtw.activity;

import android.view.View;

/**
 * 搜索框焦点变化监听器 - 处理搜索框提示文本的显示/隐藏
 */
class SearchHintFocusListener implements View.OnFocusChangeListener {
    private final Search_Detail_Activity searchActivity;

    SearchHintFocusListener(Search_Detail_Activity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            String hinttext = searchActivity.et_search.getHint().toString();
            searchActivity.et_search.setTag(hinttext);
            searchActivity.et_search.setHint("");
        } else {
            // This branch needs an earlier focus gain to have stored the tag, since getTag()
            // returns null before that.
            String string = searchActivity.et_search.getTag().toString();
            searchActivity.et_search.setHint(string);
        }
    }
}
