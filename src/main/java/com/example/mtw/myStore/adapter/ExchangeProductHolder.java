/*
 * Caches the views of one store product row, found by id when the holder is built, so binding only
 * sets text, images and listeners. ll_item is the row container with id ll_citem, and outer keeps
 * the owning adapter.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.R;

class ExchangeProductHolder {
	CheckBox my_checkbox;
	NetworkImageView iv_logo;
	TextView tv_title;
	TextView tv_jinbi;
	TextView tv_yidui_count;
	TextView tv_shengyu_count;
	TextView tv_shichangjia;
	View ll_item;
	final ExchangeProductAdapter outer;

	ExchangeProductHolder(ExchangeProductAdapter adapter,View v) {
		outer = adapter;
		my_checkbox = (CheckBox) v.findViewById(R.id.my_checkbox);
		iv_logo = (NetworkImageView) v.findViewById(R.id.iv_logo);
		tv_title = (TextView) v.findViewById(R.id.tv_title);
		tv_jinbi = (TextView) v.findViewById(R.id.tv_jinbi);
		tv_yidui_count = (TextView) v.findViewById(R.id.tv_yidui_count);
		tv_shichangjia = (TextView) v.findViewById(R.id.tv_shichangjia);
		tv_shengyu_count = (TextView) v.findViewById(R.id.tv_shengyu_count);
		ll_item = v.findViewById(R.id.ll_citem);
	}
}
