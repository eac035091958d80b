/*
 * Handles the reply to an order action from the order detail screen. When
 * ResponseParser.parseStoreSatus reports 0 it reloads the order with downloardOrderDate(1);
 * otherwise it shows the failure.
 */
package com.example.mtw.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

class OrderActionResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final OrderDetail_Activity activity;

    OrderActionResponseListener(OrderDetail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        try {
            // getString throws on a missing code, and the catch only prints the stack trace, so
            // the user sees no message in that case.
            String code = response.getString("code");
            int errorType;
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {

                activity.downloardOrderDate(1);
            } else {
                // "99" becomes case 0 and goes to BusyErrorHandler; "NotLoggedIn" (1) and every
                // other code (-1) both toast the parsed msg.
                errorType = code.equals("99") ? 0 : (code.equals("NotLoggedIn") ? 1 : -1);
                switch (errorType) {
                    case 0:
                        BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
                        break;
                    case 1:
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
