/*
 * Handles the response to a request tied to the payment password value psw. Code 00 passes psw to
 * activity.savePsw; every other code, 01 through 07 or anything else, shows the server's msg
 * through MToast.
 */
package com.example.mtw.activity;

import org.json.JSONObject;

class SavePswResponseListener2 implements com.android.volley.Response.Listener<JSONObject> {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;
    final String psw;

    SavePswResponseListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity, String psw) {
        this.activity = activity;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object requestId, JSONObject resposeInfo) {
        // A reply without a code matches none of the listed values and also ends in the last
        // branch.
        String flag = resposeInfo.optString("code");
        String msg = resposeInfo.optString("msg");
        if (flag.equals("00")) {
            activity.savePsw(psw);
        } else if (flag.equals("01")) {
            activity.MToast(msg);
        } else if (flag.equals("02")) {
            activity.MToast(msg);
        } else if (flag.equals("03")) {
            activity.MToast(msg);
        } else if (flag.equals("04")) {
            activity.MToast(msg);
        } else if (flag.equals("05")) {
            activity.MToast(msg);
        } else if (flag.equals("06")) {
            activity.MToast(msg);
        } else if (flag.equals("07")) {
            activity.MToast(msg);
        } else {
            activity.MToast(msg);
        }
    }
}
