/*
 * Receives Volley errors for Order_Activity requests and takes no action, so a failure leaves the
 * screen as it is.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderErrorListener2 implements Response.ErrorListener {

    private final Order_Activity activity;
    OrderErrorListener2(Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
