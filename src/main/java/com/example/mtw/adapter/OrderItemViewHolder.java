/*
 * Holds the view references of one order goods row for OrderItemAdapter; buildHolder finds them
 * once, and each rebind of the row reuses them.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderItemViewHolder {
    final OrderItemAdapter adapter;
    ImageView iv_product;//商品图片背景
    TextView tv_title;
    TextView tv_price;//商品价钱
    TextView tv_order_jinbi;//商品金币
    TextView tv_freight;//运费
    TextView tv_orderDixian;
    LinearLayout ll_order_todetail;

    TextView tv_order_count;
    /**
     * Shows the unit price, while tv_price shows the quantity total.
     */
    TextView tv_Pprice;

    public OrderItemViewHolder(OrderItemAdapter OrderItemAdapter) {
        adapter = OrderItemAdapter;
    }
}
