/*
 * Saves the payment password when the server accepts it. The password is the one captured at
 * construction and is passed to savePsw on code "00".
 */
package com.example.mtw.activity;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Payment password verify listener for savePsw callback
 */
class PswVerifyListener implements Response.Listener<JSONObject> {
    final Settlement_Order_Activity activity;
    final String psw;

    PswVerifyListener(Settlement_Order_Activity activity, String psw) {
        this.activity = activity;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object request, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");
        // optString gives "" for a missing code, so that case falls through to the final branch.
        if (code.equals("00")) {
            activity.savePsw(psw);
        } else if (code.equals("01")) {
            // Every non-"00" code, including unknown ones, shows the server's msg through MToast.
            activity.MToast(msg);
        } else if (code.equals("02")) {
            activity.MToast(msg);
        } else if (code.equals("03")) {
            activity.MToast(msg);
        } else if (code.equals("04")) {
            activity.MToast(msg);
        } else if (code.equals("05")) {
            activity.MToast(msg);
        } else if (code.equals("06")) {
            activity.MToast(msg);
        } else if (code.equals("07")) {
            activity.MToast(msg);
        } else {
            activity.MToast(msg);
        }
    }
}
