/*
 * Holds the views of one pre-sale order row. PreSaleOrderAdapter.buildHolder assigns each field
 * after construction, so the fields are null until then.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PreSaleOrderHolder {

    ImageView iv_product;
    TextView tv_title;
    TextView tv_price;
    TextView tv_order_jinbi;
    TextView tv_freight;
    LinearLayout ll_order_todetail;

    final PreSaleOrderAdapter adapter;

    public PreSaleOrderHolder(PreSaleOrderAdapter adapter) {
        this.adapter = adapter;
    }

}
