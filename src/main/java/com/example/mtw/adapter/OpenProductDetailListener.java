/*
 * Click handler that opens Product_Detail_verynew_Activity for the product wrapped in a given
 * ProductWrapper. It starts the activity from the owning CollectionAdapter's context.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.bean.ProductWrapper;

class OpenProductDetailListener implements View.OnClickListener {
    private final ProductWrapper productWrapper;
    private final CollectionAdapter collectionAdapter;

    OpenProductDetailListener(CollectionAdapter collectionAdapter, ProductWrapper productWrapper) {
        this.collectionAdapter = collectionAdapter;
        this.productWrapper = productWrapper;
    }

    @Override
    public void onClick(View v) {
        // Concatenating the id with "" turns it into a String, so the receiving screen must read
        // "product_id" as a String extra.
        collectionAdapter.context.startActivity(new Intent(collectionAdapter.context, Product_Detail_verynew_Activity.class).putExtra("product_id", "" + productWrapper.getPlatformProduct().getId()));
    }
}
