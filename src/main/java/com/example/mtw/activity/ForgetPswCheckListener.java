/*
 * First step of the password reset. When the check reply succeeds it posts the new password;
 * otherwise it closes the waiting dialog and shows the server's message. It carries the phone
 * number and new password that ForgetPswRequest sends, and the activity that the follow-up
 * listeners update.
 */
package com.example.mtw.activity;

import com.example.mtw.MyApplication;
import com.example.mtw.util.ServerUrls;

import org.json.JSONObject;

class ForgetPswCheckListener implements com.android.volley.Response.Listener<JSONObject> {
    final RegisterActivity activity;
    final String mobileMember;
    final String psw;

    ForgetPswCheckListener(RegisterActivity activity, String mobileMember, String psw) {
        this.activity = activity;
        this.mobileMember = mobileMember;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        String code = jsonObject.optString("code");
        String msg = jsonObject.optString("msg");
        if (code.equals("00")) {
            // Method 1 is Volley's POST, so getParams in ForgetPswRequest supplies the form
            // fields. The waiting dialog stays open here and is closed later by
            // LoginCheckResponseListener or ForgetPswErrorListener.
            ForgetPswRequest request = new ForgetPswRequest(this, 1,
                    ServerUrls.FindLoginPsw_Url, new LoginCheckResponseListener(this), new ForgetPswErrorListener(this));
            MyApplication.getmQueue().add(request);
        } else {
            // Every non-"00" code, whether listed or not, ends in the same toast of the server's
            // msg text.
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
