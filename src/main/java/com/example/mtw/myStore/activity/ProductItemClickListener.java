/*
 * Opens Activity_Chanpin_Add for a tapped product, passing the product's ID as the "id" extra.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final Activity_ProductManager activity;

    ProductItemClickListener(Activity_ProductManager act){
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into activity.data, so the adapter must show that list in
        // the same order.
        activity.startActivity(
                new Intent(activity, Activity_Chanpin_Add.class)
                        .putExtra("id", activity.data.get(position).getID())
        );
    }
}
