/*
 * Updates the gold balance label when ResponseParser reports status 0; any other status leaves it
 * unchanged.
 */
package com.example.mtw.activity;

import com.android.volley.Response;
import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

/**
 * Gold balance response listener
 */
class GoldBalanceListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;

    GoldBalanceListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        if (ResponseParser.parseStoreSatus(
                response.toString()) == 0) {
            // goldCount is truncated: 12.9 gives 12 and the label "J12". A missing key yields NaN,
            // which casts to 0.
            activity.JinBiYue = (int) response.optDouble("goldCount");
            activity.tv_jinbi_yue.setText("J" + activity.JinBiYue);
        }
    }
}
