/*
 * Processes the reply to a cancel or delete order request, and the action type given at
 * construction decides what success does. Success means ResponseParser.parseStoreSatus returns 0.
 * Type 1 then closes the order screen; any other type dismisses the reason dialog and reloads the
 * order. Failures are routed by code.
 */
package com.example.mtw.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

class CancelOrderResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final OrderDetail_Activity activity;
    private final int actionType;

    CancelOrderResponseListener(OrderDetail_Activity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // getString throws when code is missing, so such a reply lands in the catch block and
        // shows nothing to the user.
        try {
            String code = response.getString("code");
            int errorType;
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
                if (actionType == 1) {
                    ToastManager.showToast("删除订单成功");
                    activity.finish();
                } else {
                    ToastManager.showToast("取消订单成功");
                    if (activity.dialog.isShowing())
                        activity.dialog.dismiss();
                    activity.downloardOrderDate(1);
                }
            } else {
                // Code "99" maps to 0 and goes to BusyErrorHandler; "NotLoggedIn" maps to 1 and
                // any other code maps to -1, and both of those toast the parsed msg.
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
