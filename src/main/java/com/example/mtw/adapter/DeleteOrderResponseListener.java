/*
 * Handles the server reply to the confirm-receipt request sent by OrderListAdapter.shouhuo. On
 * success it removes the order from the adapter's list and refreshes the rows; otherwise it
 * reports the server's message.
 */
package com.example.mtw.adapter;

import com.example.mtw.bean.N_Order_Bean;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.android.volley.Response;

class DeleteOrderResponseListener implements Response.Listener<JSONObject> {
    final OrderListAdapter orderListAdapter;
    final N_Order_Bean.ListEntity entity;

    DeleteOrderResponseListener(OrderListAdapter orderListAdapter, N_Order_Bean.ListEntity entity) {
        this.orderListAdapter = orderListAdapter;
        this.entity = entity;
    }

    @Override
    public void onResponse(Object cancellationSignal, JSONObject response) {
        try {
            // getString throws JSONException when the reply has no code field, which skips
            // everything below, success handling included.
            String code = response.getString("code");
            int status = ResponseParser.parseStoreSatus(response.toString());
            if (status == 0) {
                // The contains check turns a repeated reply for an order already removed into a
                // no-op rather than an extra refresh.
                if (orderListAdapter.listData.contains(entity)) {
                    orderListAdapter.listData.remove(entity);
                    orderListAdapter.notifyDataSetChanged();
                }
            } else {
                // NotLoggedIn and any unmatched code both show the parsed message as a toast; only
                // code 99 goes to BusyErrorHandler instead.
                switch (code) {
                    case "NotLoggedIn":
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
                        break;
                    case "99":
                        BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
                        break;
                    default:
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
