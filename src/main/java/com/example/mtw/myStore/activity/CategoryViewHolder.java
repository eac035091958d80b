/*
 * Row holder that looks up the tv_store_phone TextView once, so CategoryPopupAdapter can set
 * category names without calling findViewById again.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class CategoryViewHolder {
    final CategoryPopupAdapter adapter;
    TextView tv;

    public CategoryViewHolder(CategoryPopupAdapter adapter, View view) {
        this.adapter = adapter;
        tv = (TextView) view.findViewById(R.id.tv_store_phone);
    }
}
