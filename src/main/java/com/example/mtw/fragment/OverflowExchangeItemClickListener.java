/*
 * Opens Product_Detail_verynew_Activity for a tapped row of OverflowExchange_Activity's list,
 * passing that row's item id as the string extra product_id.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.activity.Product_Detail_verynew_Activity;

class OverflowExchangeItemClickListener implements AdapterView.OnItemClickListener {
    OverflowExchange_Activity activity;

    OverflowExchangeItemClickListener(OverflowExchange_Activity Activity) {
        activity = Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Product_Detail_verynew_Activity.class);
        // The position indexes activity.data directly, so the adapter must show data in the same
        // order.
        intent.putExtra("product_id", activity.data.get(position).getId() + "");
        activity.startActivity(intent);
    }
}
