package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * Holds the single text view that StorePhoneAdapter fills for each row.
 */
class StorePhoneHolder {
    final StorePhoneAdapter adapter;

    TextView tv;

    public StorePhoneHolder(StorePhoneAdapter adapter, View view) {
        this.adapter = adapter;
        this.tv = (TextView) view.findViewById(R.id.tv_store_phone);
    }
}
