/*
 * On each tap, passes the bound wrapper's platform product id to the adapter's
 * clickListener.onAddToCart. The listener is looked up at click time, and the tap is ignored when
 * it is null.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ProductWrapper;

class CollectionCartClickListener implements android.view.View.OnClickListener {
    final CollectionAdapter adapter;
    final ProductWrapper res;

    @Override
    public void onClick(View view) {
        if(adapter.clickListener != null)
            adapter.clickListener.onAddToCart(res.getPlatformProduct().getId());
    }

    CollectionCartClickListener(CollectionAdapter adapter, ProductWrapper productwrapper) {
        this.adapter = adapter;
        res = productwrapper;
    }
}
