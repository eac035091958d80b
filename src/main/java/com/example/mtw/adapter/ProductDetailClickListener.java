/*
 * Opens the product detail screen for one exchange product, passing the product's id as an extra.
 */
package com.example.mtw.adapter;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.bean.ExchangeProductItem;

class ProductDetailClickListener implements View.OnClickListener {
    private final ExchangeProductItem resEntity;
    private final ExchangeItemAdapter2 adapter;


   ProductDetailClickListener(ExchangeItemAdapter2 exchangeItemAdapter2, ExchangeProductItem resEntity2) {
       this.adapter = exchangeItemAdapter2;
        this.resEntity = resEntity2;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Product_Detail_verynew_Activity.class);
        // The id is passed as a string, so 42 becomes "42"; the detail screen must read it under
        // this key as a string.
        intent.putExtra("product_id", resEntity.getId() + "");
        adapter.context.startActivity(intent);
    }
}
