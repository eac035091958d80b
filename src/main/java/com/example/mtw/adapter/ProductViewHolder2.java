/*
 * Holds the views of one product row for ExchangeItemAdapter2: the image, the labels, the price
 * fields, and the buy and add-to-cart controls.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

          public class ProductViewHolder2 {

    private final ExchangeItemAdapter2 adapter;
        public NetworkImageView iv_product;
        public TextView tv_shopflage;
        public TextView tv_product_title;
        public TextView tv_product_yuanjia;
        public TextView tv_product_jinbi;
        public TextView tv_renminbi;
        public TextView tv_plus;
        public TextView tv_product_price;
        public TextView iv_toBuy;
        /**
         * These two are typed as plain View, so the layout can use any kind of view for them
         * without a cast.
         */
        View iv_AddToCart;
        View sum_item_layout;

        public ProductViewHolder2(ExchangeItemAdapter2 exchangeItemAdapter2) {
            this.adapter = exchangeItemAdapter2;
        }

    }
