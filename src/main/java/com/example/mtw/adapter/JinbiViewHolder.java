/*
 * Holds the four TextViews of one gold-coin record row, used by both record adapters.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class JinbiViewHolder {
    public TextView tv_jinbi_item_type,tv_jinbi_item_count, tv_jinbi_item_surplus,tv_jinbi_item_time;
}
