/*
 * Reports a cancel tap on a saved product to the adapter's clickListener, passing the platform
 * product id and the row position captured at bind time. With no listener set, the tap is ignored.
 */
package com.example.mtw.adapter;

import android.view.View;

import com.example.mtw.bean.ProductWrapper;

class CollectionCancelClickListener implements android.view.View.OnClickListener {
    final CollectionAdapter adapter;
    final int position;
    final ProductWrapper res;

    @Override
    public void onClick(View view) {
        if(adapter.clickListener != null)
            adapter.clickListener.onCancelListener(res.getPlatformProduct().getId(), position);
    }

    CollectionCancelClickListener(CollectionAdapter adapter, ProductWrapper productwrapper, int i) {
        this.adapter = adapter;
        res = productwrapper;
        position = i;
    }
}
