package com.example.mtw.activity;

/**
 * Rows of the loading list of Product_Detail_verynew_Activity (none; the detail replaces it).
 */
class ProductDetailAdapter extends EmptyListAdapter {

    ProductDetailAdapter(Product_Detail_verynew_Activity activity) {
        super(activity);
    }
}
