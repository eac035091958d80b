/*
 * Caches the views of one product row, looked up once by id when the row is inflated, so
 * bindViewData and the row listeners can reach them without searching again.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.R;

class ProductViewHolder3 {
	CheckBox checkbox;
	/**
	 * This view shows the product image, loaded through Volley's image loader, whatever its name
	 * says.
	 */
	NetworkImageView product_price;
	ImageView iv_sub;
	ImageView iv_add;
	TextView tv_title;
	TextView tv_jinbi;
	TextView tv_count;
	View ll_item;
	final ProductSelectAdapter adapter;
	ProductViewHolder3(ProductSelectAdapter adapter, View v){
		this.adapter = adapter;
		checkbox = (CheckBox) v.findViewById(R.id.checkbox);
		product_price = (NetworkImageView) v
				.findViewById(R.id.product_price);
		iv_sub = (ImageView) v.findViewById(R.id.iv_sub);
		iv_add = (ImageView) v.findViewById(R.id.iv_add);
		tv_title = (TextView) v.findViewById(R.id.tv_title);
		tv_jinbi = (TextView) v.findViewById(R.id.tv_jinbi);
		tv_count = (TextView) v.findViewById(R.id.tv_count);
		ll_item = v.findViewById(R.id.ll_citem);
	}
}
