/*
 * Clears the search-box hint while the box has focus and restores the default shop-and-product
 * hint when focus leaves.
 */
package com.example.mtw.fragment;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final Main_Fragment fragment;

    SearchFocusListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 输入框点击时提示内容清空 ，失去焦点显示提示内容
        if (hasFocus) {
            fragment.et_search.setHint("");
        } else {
            fragment.et_search.setHint("搜索店铺、产品");
        }
    }
}
