/*
 * Starts an automatic refresh of the group-order list when the reply's parsed store status is 0,
 * so the list reloads from the server. A reply with any other status is ignored and no message is
 * shown.
 */
package com.example.mtw.myStore.activity;

import com.example.mtw.util.ResponseParser;

import com.android.volley.Response;

import org.json.JSONObject;

class TuanGouOrderListResponseListener implements Response.Listener<JSONObject> {
    final Activity_TuanGouZhongChou_Order_List activity;

    TuanGouOrderListResponseListener(Activity_TuanGouZhongChou_Order_List acitivty) {
        this.activity = acitivty;
    }

    @Override
    public void onResponse(Object requestMethod, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            activity.refreshableListView.startAutoRefresh();
        }
    }
}
