/*
 * Per-row view references for SumExchangeAdapter. buildHolder assigns every field from the
 * inflated row, and bindViewData reads them back through a cast.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class SumExchangeViewHolder {
    public NetworkImageView iv_product;
    public TextView iv_toBuy;
    public TextView tv_product_price;
    public TextView tv_product_title;
    public TextView tv_product_yuanjia;
    public View sum_item_layout;
    final SumExchangeAdapter adapter;

    public SumExchangeViewHolder(SumExchangeAdapter sumexchangeadapter) {

        adapter = sumexchangeadapter;
    }
}
