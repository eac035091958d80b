/*
 * Fills the activity's product name field and product id from the map that ProductListCallback
 * built for the tapped row.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Brand_ActionGB activity;

    ProductItemClickListener(Activity_Brand_ActionGB activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Each item is a map with "name" and "id" keys; the id string is parsed to int and throws
        // if it is not numeric.
        @SuppressWarnings("unchecked")
        Map<String, String> map = (Map<String, String>) parent
                .getItemAtPosition(position);

        activity.tv_pinpai.setText(map.get("name"));

        // Moves the cursor to the end of the inserted name.
        activity.tv_pinpai.setSelection(activity.tv_pinpai.getText().toString()
                .length());

        activity.pinpainame = map.get("name");
        activity.product_Id = Integer.parseInt(map.get("id"));
    }
}
