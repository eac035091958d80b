/*
 * Volley error callback for the hot-item detail request; any network failure puts the screen into
 * its error state through setError.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;

class ProductErrorListener implements com.android.volley.Response.ErrorListener {
    private final ProductDetailHotrobActivity activity;

    ProductErrorListener(ProductDetailHotrobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.setError();
    }
}
