/*
 * Handles the server reply to an order delete or cancel. On success it shows a toast, closes the
 * open dialog and reloads the list. On failure it shows the server message, sending code "99"
 * through the busy handler.
 */
package com.example.mtw.fragment;

import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONException;
import org.json.JSONObject;

class OrderActionResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final Order_Hotrab_Fragment fragment;
    final int actionType;

    OrderActionResponseListener(Order_Hotrab_Fragment fragment, int actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }

    @Override
    public void onResponse(Object timeTamp, JSONObject response) {
        try {
            String code = response.getString("code");
            // Success comes from parseStoreSatus returning 0, not from the code string read above;
            // that read still throws if code is missing, and then nothing below runs.
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
                // actionType 1 is handled as a delete; any other value is handled as a cancel,
                // which also refreshes the activity's order counts.
                if (actionType == 1) {
                    ToastManager.showToast("删除订单成功");
                    if (fragment.deleteDialog.isShowing()) {
                        fragment.deleteDialog.dismiss();
                    }
                } else {
                    ToastManager.showToast("取消订单成功");
                    ((Order_Activity) fragment.getActivity()).getOrderCount();
                    if (fragment.dialog.isShowing()) {
                        fragment.dialog.dismiss();
                    }
                }
                //重新请求数据
                fragment.lv_order.startAutoRefresh();
            } else {
                // NotLoggedIn and unknown codes both just show the parsed message; in Java,
                // default may sit between cases.
                switch (code) {

                    case "99":
                        BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
                        break;
                    default:
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
                        break;
                    case "NotLoggedIn":
                        ToastManager.showToast(ResponseParser.parseMsg(response.toString()));
                        break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
