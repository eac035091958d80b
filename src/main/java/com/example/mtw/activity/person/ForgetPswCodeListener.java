/*
 * Runs the first step of password recovery. When the server answers code "00", it sends a second
 * request that resets the password. That request gets this listener, which holds the mobile number
 * and the new password, and its reply goes to ResetPswResponseListener. Any other code ends the
 * flow at once: the waiting dialog is closed and the server's message is shown.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.MyApplication;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import org.json.JSONObject;

class ForgetPswCodeListener implements Response.Listener<JSONObject> {

    final ForgetPsw_Activity activity;
    /**
     * The mobile number and new password are kept here so the follow-up reset request can reach
     * them through this listener.
     */
    final String mobileMember;
    final String psw;

    ForgetPswCodeListener(ForgetPsw_Activity activity, String mobileMember, String psw) {
        this.activity = activity;
        this.mobileMember = mobileMember;
        this.psw = psw;
    }

    @Override public void onResponse(Object request, JSONObject jsonObject) {
        // optString gives "" for a missing key, so a reply without "code" falls to the final else
        // and shows whatever "msg" holds.
        String code = jsonObject.optString("code");
        String msg = jsonObject.optString("msg");
        if (code.equals("00")) {
            ForgetPswCodeListener forgetPswCodeListener = this;
            // Method 1 is Volley's POST. The waiting dialog stays open until the reset reply or
            // its error listener deals with it.
            ResetPasswordRequest forgetPswRequest =
                    new ResetPasswordRequest(forgetPswCodeListener, 1, ServerUrls.FindLoginPsw_Url,
                            new ResetPswResponseListener(forgetPswCodeListener),
                            new VolleyErrorListener(activity, activity.waitingDialog));
            MyApplication.getmQueue().add(forgetPswRequest);
        } else {
            // The dialog is closed before any toast. Every code from "01" to "07", and any other
            // value, shows the server's msg text the same way.
            activity.waitingDialog.dismiss();
            if (code.equals("01")) {
                activity.Toast(msg);
            } else if (code.equals("02")) {
                activity.Toast(msg);
            } else if (code.equals("03")) {
                activity.Toast(msg);
            } else if (code.equals("04")) {
                activity.Toast(msg);
            } else if (code.equals("05")) {
                activity.Toast(msg);
            } else if (code.equals("06")) {
                activity.Toast(msg);
            } else if (code.equals("07")) {
                activity.Toast(msg);
            } else {
                activity.Toast(msg);
            }
        }
    }
}
