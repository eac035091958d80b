/*
 * Caches the row views of a PrizeListAdapter prize item, along with the adapter that built the
 * holder.
 */
package com.example.mtw.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class PrizeItemHolder {
	TextView tv_store_name;
	TextView tv_date;
	TextView tv_getaward_state;
	TextView tv_getaward;
	RelativeLayout rl_item;
	
	final PrizeListAdapter adapter;

	PrizeItemHolder(PrizeListAdapter adapter) {
		this.adapter = adapter;
	}
}
