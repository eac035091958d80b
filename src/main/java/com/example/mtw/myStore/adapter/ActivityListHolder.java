/*
 * Holds the six views of one ActivityListAdapter row, looked up once in the constructor, so the
 * adapter can refill a recycled row without searching the view tree again.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * Row views for ActivityListAdapter.
 */
class ActivityListHolder {
	TextView tv_title;
	TextView tv_date;
	TextView tv_days;
	TextView tv_pcount;
	TextView tv_status;
	ImageView iv_status;
	final ActivityListAdapter adapter;

	/**
	 * Any id missing from the passed layout leaves its field null.
	 */
	ActivityListHolder(ActivityListAdapter adapter, View view) {
		this.adapter = adapter;
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_date = (TextView) view.findViewById(R.id.tv_date);
		tv_days = (TextView) view.findViewById(R.id.tv_days);
		tv_pcount = (TextView) view.findViewById(R.id.tv_pcount);
		tv_status = (TextView) view.findViewById(R.id.tv_status);
		iv_status = (ImageView) view.findViewById(R.id.iv_status);
	}
}
