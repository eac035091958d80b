/*
 * Volley string request for the exchange call, whose form parameters are built from the activity's
 * state when Volley asks for them.
 */
package com.example.mtw.myStore.activity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class ExchangeRequest extends StringRequest {
    final Activitys_Duihuan_Pay_Activity activity;

    ExchangeRequest(Activitys_Duihuan_Pay_Activity activity, int i, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(i, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // storeId is the fixed value 100. payMoney is read from tv_zhifujine at send time, and
        // payNum from activity.key, which PayNumResponseListener assigns from the payNum field.
        params.put("storeId", "100");
        params.put("payMoney", activity.tv_zhifujine.getText().toString());
        params.put("payNum", activity.key);

        return params;
    }
}
