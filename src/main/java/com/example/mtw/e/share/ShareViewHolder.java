/*
 * Row holder for ShareAdapter that keeps one grid item's icon and label views in the row's tag.
 */
package com.example.mtw.e.share;

import android.widget.ImageView;
import android.widget.TextView;

class ShareViewHolder {
    ImageView imageView;
    TextView textView;
    final ShareAdapter shareAdapter;

    ShareViewHolder(ShareAdapter shareAdapter) {
        this.shareAdapter = shareAdapter;
    }
}
