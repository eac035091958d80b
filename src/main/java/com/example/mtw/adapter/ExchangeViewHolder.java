/*
 * Holds the name TextView of one exchange list row; ExchangeListAdapter.buildHolder sets it.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class ExchangeViewHolder {
    private final ExchangeListAdapter adapter;
    TextView tvName;

    ExchangeViewHolder(ExchangeListAdapter exchangeListAdapter) {
        this.adapter = exchangeListAdapter;
    }
}
