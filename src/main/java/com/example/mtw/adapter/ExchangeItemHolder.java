/*
 * Holds one exchange product row's image, buy and text views, its row and add-to-cart views, and
 * its SumExchangeItemAdapter. The fields are public so code in other packages can fill them.
 */
package com.example.mtw.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class ExchangeItemHolder {
	 public NetworkImageView iv_product;
	 public TextView iv_toBuy;
	 public TextView tv_product_title, tv_product_yuanjia, tv_product_price, tv_shopflage;
	 public View sum_item_layout,iv_AddToCart;
	final SumExchangeItemAdapter outer;
	public ExchangeItemHolder(SumExchangeItemAdapter adapter) {
		outer = adapter;
	}
}
