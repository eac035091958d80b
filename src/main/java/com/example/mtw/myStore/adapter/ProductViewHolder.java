/*
 * Caches one product row's views. ProductListAdapter.buildHolder fills the four view fields after
 * construction, so they are null until then.
 */
package com.example.mtw.myStore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
    ImageView iv_productLogo;
    TextView tv_productTitle;
    TextView tv_productXiaoshou;
    TextView tv_productShichang;

    final ProductListAdapter adapter;

    ProductViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }


}
