/*
 * Holds the single text view of a PhoneListAdapter row.
 */
package com.example.mtw.myStore.adapter;

import android.widget.TextView;

class PhoneViewHolder {
    final PhoneListAdapter adapter;
    TextView tvphone;

    PhoneViewHolder(PhoneListAdapter adapter) {
        this.adapter = adapter;
    }

}
