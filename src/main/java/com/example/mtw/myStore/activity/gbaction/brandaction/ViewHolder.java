/*
 * Per-row holder tied to a BrandAdapter that keeps the row's phone TextView.
 */
package com.example.mtw.myStore.activity.gbaction.brandaction;

import android.widget.TextView;

class ViewHolder {
    final BrandAdapter adapter;
    TextView tvphone;

    ViewHolder(BrandAdapter adapter) {
        this.adapter = adapter;
    }
}
