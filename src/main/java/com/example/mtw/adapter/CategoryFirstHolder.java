/*
 * Holds a category row's title view and subcategory grid, found once in
 * CategoryFirstAdapter.buildHolder.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

import com.example.mtw.customview.SelfGridView;

class CategoryFirstHolder {
	TextView tv_fenlei_second;
	SelfGridView gv_fenlei_third;

	final CategoryFirstAdapter adapter;

	CategoryFirstHolder(CategoryFirstAdapter adapter)
	{
		this.adapter = adapter;
	}
}
