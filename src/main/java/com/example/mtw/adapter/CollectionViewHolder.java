/*
 * Holds the image, text and layout views of one row, so they are looked up once. It is created
 * with the CollectionAdapter that the row belongs to.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CollectionViewHolder {
    private final CollectionAdapter collectionAdapter;
    ImageView collection_img;
    TextView collection_title;
    TextView collection_price;
    TextView tv_collection_ToCart;
    TextView tv_collection_cancel;
    TextView tv_collection_Yuan;
    LinearLayout ll_collection;

    CollectionViewHolder(CollectionAdapter collectionAdapter) {
        this.collectionAdapter = collectionAdapter;
    }
}
