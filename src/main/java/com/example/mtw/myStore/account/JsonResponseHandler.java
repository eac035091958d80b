/*
 * Passes each JSON response of a DataGetter request to its checkResponse, which routes it by the
 * kind of load pending.
 */
package com.example.mtw.myStore.account;

import com.android.volley.Response;

import org.json.JSONObject;

class JsonResponseHandler implements Response.Listener<JSONObject> {
    final DataGetter dataGetter;

    JsonResponseHandler(DataGetter dataGetter) {
        this.dataGetter = dataGetter;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        dataGetter.checkResponse(response);
    }
}
