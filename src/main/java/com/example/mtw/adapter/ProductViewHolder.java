/*
 * Per-row view references for an ExchangeItemAdapter row. Only the adapter is fixed at
 * construction, and the view fields are plain references assigned afterwards. iv_AddToCar and
 * sum_item_layout are package-private, while the rest are public.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class ProductViewHolder {
    public NetworkImageView iv_product;
    public TextView iv_toBuy;
    public TextView tv_product_Jinbi;
    public TextView tv_product_price;
    public TextView tv_product_title;
    public TextView tv_product_yuanjia;
    public TextView tv_shopflage;
    View iv_AddToCar;
    View sum_item_layout;
    final ExchangeItemAdapter adapter;

    public ProductViewHolder(ExchangeItemAdapter exchangeitemadapter) {
        adapter = exchangeitemadapter;
    }
}
