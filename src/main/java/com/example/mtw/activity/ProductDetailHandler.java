/*
 * Every message, whatever its what or payload, makes the refreshable list report a data-load
 * error.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

class ProductDetailHandler extends Handler {
    final Product_Detail_verynew_Activity activity;

    ProductDetailHandler(Product_Detail_verynew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.mRefreshableListView.notifyDataGetError();
    }
}
