/*
 * Reacts to the pay-check reply. On success, meaning status 0 from parseStoreSatus, it opens the
 * payment screen through toPayPager; otherwise the reply's code decides the handling.
 */
package com.example.mtw.adapter;

import com.android.volley.Response;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class StockCheckListener2 implements Response.Listener<JSONObject> {

    final N_Order_Bean.ListEntity resEntity;
    final OrderListAdapter2 owner;

    StockCheckListener2(OrderListAdapter2 adapter, N_Order_Bean.ListEntity entity) {
        owner = adapter;
        resEntity = entity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The status check runs first, so the code field matters only when the status is not 0.
        // NotLoggedIn and unknown codes both just toast the server's msg, while 99 goes to
        // BusyErrorHandler.
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            owner.toPayPager(resEntity);
        } else if (response.optString("code").equals("NotLoggedIn")) {
			ToastManager.showToast(     response.optString("msg"));
        } else if (response.optString("code").equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else {
			ToastManager.showToast(response.optString("msg"));
        }
    }
}
