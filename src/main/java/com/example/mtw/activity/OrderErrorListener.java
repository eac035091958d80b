/*
 * Volley error callback for order requests; any network or server failure puts the order screen
 * into its error state through SetError.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;

class OrderErrorListener implements com.android.volley.Response.ErrorListener {
    private final OrderDetail_Activity activity;

    OrderErrorListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.SetError();
    }
}
