/*
 * Looks up the four text views of one gold record row once, when the holder is built, so
 * GoldRecordsAdapter can bind each record without further view lookups.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

public class GoldRecordViewHolder {
    TextView tvTitle;
    TextView tvGoldsCount;
    TextView tvDate;
    TextView tvGoldsYu;
    private final GoldRecordsAdapter adapter;

    public GoldRecordViewHolder(GoldRecordsAdapter goldRecordsAdapter, View convertView) {
        this.adapter = goldRecordsAdapter;
        // Each id must exist in the inflated row layout, or that field stays null.
        tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        tvGoldsCount = (TextView) convertView.findViewById(R.id.tv_golds_count);
        tvDate = (TextView) convertView.findViewById(R.id.tv_date);
        tvGoldsYu = (TextView) convertView.findViewById(R.id.tv_golds_yu);
    }
}
