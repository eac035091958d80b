package com.example.mtw.activity;

/**
 * Rows of the pull-to-refresh list of ProductDetailHotrobActivity (none; the detail sits in the
 * list's header area).
 */
class ProductImageAdapter extends EmptyListAdapter {

    ProductImageAdapter(ProductDetailHotrobActivity activity) {
        super(activity);
    }
}
