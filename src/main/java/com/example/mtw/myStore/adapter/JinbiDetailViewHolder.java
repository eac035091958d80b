/*
 * Caches the five text views of one gold transaction row, filled by
 * JinbiDetailAdapter.buildHolder.
 */
package com.example.mtw.myStore.adapter;

import android.widget.TextView;

class JinbiDetailViewHolder {
	final JinbiDetailAdapter adapter;
	TextView tv_date;
	TextView tv_from;
	TextView tv_count;
	TextView tv_status;
	TextView tv_rmb;

	JinbiDetailViewHolder(JinbiDetailAdapter jinbiDetailAdapter) {
		this.adapter = jinbiDetailAdapter;
	}
}
