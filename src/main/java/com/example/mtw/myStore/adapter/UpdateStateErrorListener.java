/*
 * SignupAdapter.UpdateStateFinish passes this as the Volley error callback for the pickup-code
 * check; it holds a reference to that adapter.
 */
package com.example.mtw.myStore.adapter;

import com.android.volley.VolleyError;

class UpdateStateErrorListener implements com.android.volley.Response.ErrorListener {
    final SignupAdapter adapter;

    UpdateStateErrorListener(SignupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
