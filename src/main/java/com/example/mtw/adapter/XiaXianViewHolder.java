/*
 * Keeps one sub-member row's views, filled by XiaXianAdapter.buildHolder and read by bindViewData.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

class XiaXianViewHolder {
	TextView tv_name;
	TextView tv_phone;
	TextView tv_count;
	View ll_item;
	View tv_isStore;
	TextView tv_date;
	final XiaXianAdapter adapter;
	XiaXianViewHolder(XiaXianAdapter adapter){
		this.adapter = adapter;
	}
}
