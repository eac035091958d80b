/*
 * Connects the refreshable list to the product page: pull-to-refresh reloads through
 * downloard_network, while load-more does nothing.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.OnDataCallListener;

class ProductDetailRefreshListener implements OnDataCallListener {
    final Product_Detail_verynew_Activity activity;

    ProductDetailRefreshListener(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetMoreCall() {
    }

    @Override
    public void onRefreshCall() {
        activity.downloard_network();
    }
}
