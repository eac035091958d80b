/*
 * Looks up the tv_store_phone TextView once per inflated row so PhoneListAdapter can set its text
 * on each bind.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class PhoneViewHolder {

    final PhoneListAdapter adapter;
    TextView tv;

    public PhoneViewHolder(PhoneListAdapter adapter, View convertView) {
        this.adapter = adapter;
        tv = (TextView) convertView.findViewById(R.id.tv_store_phone);
    }
}
