/*
 * Holds the text views of one commission row, filled by YongjiRecordAdapter.buildHolder.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

class YongjiViewHolder {
	TextView tv_order_id;
	TextView tv_store_Name;
	TextView tv_jiangli_count;
	private TextView tv_chongzhi_count;
	final YongjiRecordAdapter adapter;
	YongjiViewHolder(YongjiRecordAdapter adapter){
		this.adapter = adapter;
	}
}
