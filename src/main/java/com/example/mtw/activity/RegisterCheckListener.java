/*
 * First step of registration. When the check reply is "00" it posts the registration; any other
 * code shows the server's msg. It carries the phone number, password and referral code that
 * RegisterRequest sends and that RegisterResponseListener passes on.
 */
package com.example.mtw.activity;

import com.example.mtw.MyApplication;
import com.example.mtw.util.ServerUrls;

import org.json.JSONObject;

class RegisterCheckListener implements com.android.volley.Response.Listener<JSONObject> {
    final RegisterActivity activity;
    final String mobileMember;
    final String psw;
    final String referralCode;

    RegisterCheckListener(RegisterActivity activity, String mobileMember, String psw, String referralCode) {
        this.activity = activity;
        this.mobileMember = mobileMember;
        this.psw = psw;
        this.referralCode = referralCode;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObj) {
        String code = jsonObj.optString("code");
        String msg = jsonObj.optString("msg");
        if (code.equals("00")) {
            // Method 1 is Volley's POST. Success goes to RegisterResponseListener and network
            // failure goes to RegisterRequestErrorListener.
            RegisterRequest request = new RegisterRequest(this, 1,
                    ServerUrls.RegisterUrl, new RegisterResponseListener(this), new RegisterRequestErrorListener(this));
            MyApplication.getmQueue().add(request);
        } else if (code.equals("01")) {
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
