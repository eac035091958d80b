/*
 * Handles the reply to the actual password reset. On status 0 it broadcasts a logout, so other
 * screens drop the old session. It then shows a success dialog whose button goes to login and
 * whose dismissal finishes the screen. Any other status shows a single-button dialog with a fixed
 * not-registered message.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.util.BroadcastActions;
import com.example.mtw.util.ResponseParser;

class ResetPswResponseListener implements Response.Listener<String> {

    final ForgetPswCodeListener forgetPswListener;

    ResetPswResponseListener(ForgetPswCodeListener forgetPswListener) {
        this.forgetPswListener = forgetPswListener;
    }

    @Override public void onResponse(Object request, String s) {
        // The check allows for the dialog having been closed already, for example by an earlier
        // error path.
        if (forgetPswListener.activity.waitingDialog.isShowing()) {
            forgetPswListener.activity.waitingDialog.dismiss();
        }
        if (ResponseParser.parseSatus(s) == 0) {
            // The logout broadcast goes out before the dialog appears. Receivers clear the old
            // session whether or not the user taps OK.
            forgetPswListener.activity.sendBroadcast(new Intent().setAction(BroadcastActions.LOGOUT));
            CustomLayoutDialog successDialog = new CustomLayoutDialog(forgetPswListener.activity, R.layout.password_reset_success_dialog);
            View tv_ok = successDialog.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new GoLoginClickListener(this));
            // The dismiss listener runs on every way the dialog closes, including the OK path, so
            // the screen finishes in every case.
            successDialog.setOnDismissListener(new FinishOnDismissListener(this));
            successDialog.show();
        } else {
            // Every nonzero status reaches this branch and shows the same hint text, whatever the
            // server's reason was.
            SingleButtonDialog mobileNoExistDialog;
            mobileNoExistDialog = new SingleButtonDialog(forgetPswListener.activity);
            mobileNoExistDialog.setHint("手机号码还未注册哦！");
            mobileNoExistDialog.show();
        }
    }
}
