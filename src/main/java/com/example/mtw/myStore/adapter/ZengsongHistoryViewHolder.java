/*
 * Caches the single name view of a gift history cell, filled by
 * ZengsongHistoryAdapter.buildHolder.
 */
package com.example.mtw.myStore.adapter;

import android.widget.TextView;

class ZengsongHistoryViewHolder {
	final ZengsongHistoryAdapter adapter;
	TextView tv_name;

	ZengsongHistoryViewHolder(ZengsongHistoryAdapter zengsongHistoryAdapter) {
		this.adapter = zengsongHistoryAdapter;
	}
}
