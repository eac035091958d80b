/*
 * Caches the title view of one row so binding needs no further lookups.
 */
package com.example.mtw.myStore.adapter;

import android.widget.TextView;

class GongZhongViewHolder {
	final GongZhongHaoAdapter adapter;
	TextView tv_question;

	GongZhongViewHolder(GongZhongHaoAdapter gongZhongHaoAdapter) {
		this.adapter = gongZhongHaoAdapter;
	}
}
