/*
 * Holds a subcategory cell's logo and name views, found once in CategoryThirdAdapter.buildHolder.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryThirdHolder {

	ImageView iv_fenlei_logo;
	TextView tv_fenlei_thirdText;
	final CategoryThirdAdapter adapter;

	CategoryThirdHolder(CategoryThirdAdapter adapter)
	{
		this.adapter = adapter;
	}
}
