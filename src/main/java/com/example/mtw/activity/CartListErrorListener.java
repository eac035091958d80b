/*
 * On any Volley failure of the cart list request, puts the cart list view into its data-error
 * state. No toast is shown and no fields are reset.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;

class CartListErrorListener implements com.android.volley.Response.ErrorListener {
    private final GouwucheFragment fragment;

    CartListErrorListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.lv_gouwuche.notifyDataGetError();
    }
}
