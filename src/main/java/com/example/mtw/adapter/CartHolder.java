/*
 * Holds the views of one cart row and the adapter that made it. CartAdapter.buildHolder looks the
 * views up once, and they are reused on each bind.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class CartHolder {

	ImageView iv_plus;

	ImageView iv_sub;

	TextView g_product_yuanjia;
	CheckBox g_choice_CB;
	TextView g_product_count;
	View line, ll_item;

	TextView item_gouwuche_Cash;
	TextView item_gouwuche_Jinbi;
	TextView g_product_title;
	ImageView g_product_iv;

	final CartAdapter adapter;

	public CartHolder(CartAdapter adapter)
	{
		this.adapter = adapter;
	}
}
