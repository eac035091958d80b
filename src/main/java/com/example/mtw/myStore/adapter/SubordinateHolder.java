/*
 * Holds one downline row's three text views, which SubordinateAdapter.buildHolder fills in after
 * construction.
 */
package com.example.mtw.myStore.adapter;

import android.widget.TextView;

class SubordinateHolder {

	TextView tv_name;

	TextView tv_phone;

	TextView tv_count;
	final SubordinateAdapter outer;

	SubordinateHolder(SubordinateAdapter adapter) {
		outer = adapter;
	}
}
