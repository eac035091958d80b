/*
 * Handles the server's reply to the password check. Code 00 stores the entered password through
 * savePsw. Every other code, listed or not, shows the server's msg as a toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;

import org.json.JSONObject;

class PswCheckResponseListener implements Response.Listener<JSONObject> {
    final Withdraw_Activity activity;
    final String psw;

    PswCheckResponseListener(Withdraw_Activity activity, String psw) {
        this.activity = activity;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object requestCode, JSONObject response) {
        String code = response.optString("code");
        String msg = response.optString("msg");

        if (code.equals("00")) {
            activity.savePsw(psw);

        } else if (code.equals("01")) {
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
