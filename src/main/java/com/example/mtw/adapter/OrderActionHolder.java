package com.example.mtw.adapter;

import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.customview.SelfListView;

/**
 * Row views for an order list, with the item click listener that owns it kept in owner.
 */
public class OrderActionHolder {
	SelfListView lv_order;
	TextView tv_OrderCount,tv_orderGold,tv_orderStatus,tv_price,tv_orderNum;
	Button btn_toWuliuOrDelete,btn_toSettlement,btn_Delete;
	LinearLayout ll_toOrderDetail;
	final AdapterView.OnItemClickListener owner;
	public OrderActionHolder(AdapterView.OnItemClickListener o) {
		owner=o;
	}
}
