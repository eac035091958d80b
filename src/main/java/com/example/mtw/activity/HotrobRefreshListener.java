/*
 * Pull-to-refresh hook for the hot-item detail screen: a refresh reloads the product detail and
 * then its stock, while load-more calls do nothing.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.OnDataCallListener;

class HotrobRefreshListener implements OnDataCallListener {
    private final ProductDetailHotrobActivity activity;

    HotrobRefreshListener(ProductDetailHotrobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetMoreCall() {

    }

    @Override
    public void onRefreshCall() {
        activity.getData();
        activity.getKucun();
    }
}
