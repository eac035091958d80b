/*
 * A string request for Xiaofei_Quanfan_Settlement_Order_Activity whose form body carries only the
 * saved token.
 */
package com.example.mtw.activity;

import com.example.mtw.util.AppPrefs;

import java.util.HashMap;
import java.util.Map;

class BalanceRequest extends com.android.volley.toolbox.StringRequest {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    BalanceRequest(Xiaofei_Quanfan_Settlement_Order_Activity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley asks for this when it builds the body, so the token saved at send time is posted.
        Map map = new HashMap();
        map.put("token", AppPrefs.getToken(activity));
        return map;
    }
}
