/*
 * Holds the three text views of one record row, set by YinbiRecordAdapter.buildHolder.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

public class YinbiRecordViewHolder {
	TextView tv_count;
	TextView tv_time;
	TextView tv_type;
	final YinbiRecordAdapter adapter;
	public YinbiRecordViewHolder(YinbiRecordAdapter adapter){
		this.adapter = adapter;
	}
}
