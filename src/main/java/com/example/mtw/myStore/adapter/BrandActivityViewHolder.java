/*
 * Caches the row's title, detail link, store name, type label and whole-item views. They are
 * looked up once from the inflated row, so BrandActivityAdapter can rebind without calling
 * findViewById again.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

public class BrandActivityViewHolder {
    final BrandActivityAdapter adapter;
    TextView tv_title;
    TextView tv_to_detail;
    TextView tv_store_name;
    TextView tv_type;
    View my_item;

    public BrandActivityViewHolder(BrandActivityAdapter adapter, View convertView) {
        this.adapter = adapter;
        tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_to_detail = (TextView) convertView.findViewById(R.id.tv_to_detail);
        tv_store_name = (TextView) convertView.findViewById(R.id.tv_store_name);
        tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        // Kept as a plain View because it only receives a click listener.
        my_item = convertView.findViewById(R.id.my_item);
    }
}
