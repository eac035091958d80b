/*
 * Reacts to the server's reply after an order in Order_NoPay_Fragment is deleted or cancelled.
 * Success is decided by ResponseParser, not by the code string. On success it shows a toast; a
 * cancel also refreshes the activity's order count and closes the reason dialog, and either action
 * then reloads the list. On failure the parsed message is shown.
 */
package com.example.mtw.fragment;

import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the result of deleting or cancelling an order in Order_NoPay_Fragment.
 */
class OrderNoPayActionResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Order_NoPay_Fragment fragment;

    /**
     * A value of 1 takes the delete branch and any other value takes the cancel branch. The
     * fragment's callers pass 1 for delete and 2 for cancel.
     */
    final int actionType;

    OrderNoPayActionResponseListener(Order_NoPay_Fragment fragment, int actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // A reply without "code" throws JSONException here; it is only printed by the catch,
            // so the user sees nothing.
            String errorCode = response.getString("code");

            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
                if (actionType == 1) {
                    ToastManager.showToast("删除订单成功");
                } else {
                    ToastManager.showToast("取消订单成功");
                    ((Order_Activity) fragment.getActivity()).getOrderCount();
                    // The isShowing check lets the reply arrive after the user has already closed
                    // the dialog without dismissing it twice.
                    if (fragment.dialog.isShowing()) {
                        fragment.dialog.dismiss();
                    }
                }
                // The list is reloaded so the deleted or cancelled order drops out of it.
                fragment.lv_order_weifukuan.startAutoRefresh();
            } else {
                // "99" is routed to BusyErrorHandler.code99, while "NotLoggedIn" and every other
                // code toast the parsed message.
                switch (errorCode) {
                    case "99":
                        BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
                        break;
                    case "NotLoggedIn":
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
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
