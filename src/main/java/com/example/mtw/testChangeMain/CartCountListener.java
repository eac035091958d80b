/*
 * Receives the reply requested by TestMainActivty.downCartCout and, when its code is "00", saves
 * the parsed quantity through AppPrefs.saveCartCount.
 */
package com.example.mtw.testChangeMain;

import com.android.volley.Response;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.NumberUtil;

import org.json.JSONObject;

class CartCountListener implements Response.Listener<JSONObject> {
    final TestMainActivty activity;

    CartCountListener(TestMainActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestUrl, JSONObject response) {
        // Any other code, or a missing field that optString reads as an empty string, leaves the
        // stored count unchanged.
        if (response.optString("code").equals("00")) {
            int count = NumberUtil.StringToInt(response
                    .optString("quantity"));
            AppPrefs.saveCartCount(this.activity, count);
        }
    }
}
