/*
 * Passes each string response of a DataGetter request to its checkResponse, which routes it by the
 * kind of load pending.
 */
package com.example.mtw.myStore.account;

import com.android.volley.Response;

class StringResponseHandler implements Response.Listener<String> {
    final DataGetter dataGetter;

    StringResponseHandler(DataGetter dataGetter) {
        this.dataGetter = dataGetter;
    }

    @Override
    public void onResponse(Object tag, String response) {
        dataGetter.checkResponse(response);
    }
}
