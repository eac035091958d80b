/*
 * Holds the four text views of a gold record row, looking each up by id in the constructor so
 * GoldRecordAdapter's bind step only sets text.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

public class GoldRecordHolder {

	TextView tvTitle;
	TextView tvGoldsCount;
	TextView tvDate;
	TextView tvGoldsYu;
	final GoldRecordAdapter adapter;

	public GoldRecordHolder(GoldRecordAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
		this.tvGoldsCount = (TextView) convertView
				.findViewById(R.id.tv_golds_count);
		this.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
		this.tvGoldsYu = (TextView) convertView.findViewById(R.id.tv_golds_yu);
	}

}
