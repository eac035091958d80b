/*
 * Caches one order row's views for OrderListAdapter2: buildHolder fills the package-private
 * fields, bindViewData reads them, and owner stays fixed to the creating adapter.
 */
package com.example.mtw.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.customview.SelfListView;

public class OrderListHolder {
	SelfListView lv_order;
	TextView tv_time,tv_name,tv_price,tv_orderNum;
	private TextView tv_wuliuNumber;
	private Button btn_Delete;
	Button btn_toSettlement;
	final OrderListAdapter2 owner;
	public OrderListHolder(OrderListAdapter2 adapter ) {
		owner = adapter;
	}
}
