/*
 * Holds the child views of one order line item; OrderDetailAdapter.buildHolder fills them and its
 * bindViewData reads them.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderDetailHolder {
	ImageView iv_product;
	TextView tv_price,tv_title,tv_order_jinbi,tv_Pprice,tv_order_count,tv_orderDixian;
	LinearLayout ll_order_todetail;
	final OrderDetailAdapter owner;
	public OrderDetailHolder(OrderDetailAdapter adapter) {
		owner=adapter;
	}
}
