/*
 * Holds one ClassifyListAdapter row's two level labels and its container layout, alongside the
 * owning adapter.
 */
package com.example.mtw.myStore.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class LevelViewHolder {

	TextView tv_firstlv;
	TextView tv_seclv;

	RelativeLayout rl_first;

	final ClassifyListAdapter adapter;

	LevelViewHolder(ClassifyListAdapter adapter) {
		this.adapter = adapter;
	}
}
