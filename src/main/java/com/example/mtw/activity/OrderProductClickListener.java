/*
 * Opens the product detail page for a tapped product in the order's list, passing the product id
 * as a string extra.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderProductClickListener implements AdapterView.OnItemClickListener {
    private final OrderDetail_Activity activity;

    OrderProductClickListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Taps on items are ignored when the order's OrderType is 8.
        if (activity.OrderType == 8)
            return;
        final int position2 = position;
        // position indexes product_info directly, so the list rows must match that list one to
        // one.
        int product_id = activity.product_info.get(position2).getProductId();
        activity.startActivity(new Intent(activity, Product_Detail_verynew_Activity.class).putExtra("product_id", product_id + ""));
    }
}
