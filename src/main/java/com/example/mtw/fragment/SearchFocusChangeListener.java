/*
 * Hides the search field's hint while it has focus, and puts the store-and-product search hint
 * back when focus leaves.
 */
package com.example.mtw.fragment;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final FenleiFragment fragment;

    SearchFocusChangeListener(FenleiFragment fenleiFragment) {
        fragment = fenleiFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.et_search.setHint("");
        } else {
            fragment.et_search.setHint("搜索店铺、产品");
        }
    }
}
