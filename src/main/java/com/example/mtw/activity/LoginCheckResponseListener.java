/*
 * Receives the raw string reply to the password reset. It closes the waiting dialog, then either
 * continues to login or tells the user the number is not registered.
 */
package com.example.mtw.activity;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.ResponseParser;

class LoginCheckResponseListener implements com.android.volley.Response.Listener<String> {
    final ForgetPswCheckListener checkListener;

    LoginCheckResponseListener(ForgetPswCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onResponse(Object tag, String response) {
        if (checkListener.activity.waitingDialog.isShowing()) {
            checkListener.activity.waitingDialog.dismiss();
        }
        // A parsed status of 0 counts as success and calls bindLogin on the activity. Any other
        // status shows the not-yet-registered dialog.
        if (ResponseParser.parseSatus(response) == 0) {
            checkListener.activity.bindLogin();
        } else {
            SingleButtonDialog dialog = new SingleButtonDialog(checkListener.activity);
            dialog.setHint("手机号码还未注册哦！");
            dialog.show();
        }
    }
}
