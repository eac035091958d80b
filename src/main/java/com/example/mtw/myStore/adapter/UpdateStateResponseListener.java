/*
 * Handles the reply to a signup pickup-code check by its code field, in the same way as the
 * chain-join response listener.
 */
package com.example.mtw.myStore.adapter;

import android.app.Dialog;

import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class UpdateStateResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final SignupAdapter adapter;
    final Dialog customDialog;

    UpdateStateResponseListener(SignupAdapter adapter, Dialog customDialog) {
        this.adapter = adapter;
        this.customDialog = customDialog;
    }

    @Override
    public void onResponse(Object o, JSONObject json) {
        String msg = json.optString("msg");
        // optString reads a missing code as an empty string, which falls through to toasting msg.
        String code = json.optString("code");
        if (code.equals("00")) {  //验证成功
            // Dismisses the code dialog before showing the success notice, whose dismiss listener
            // refreshes the list.
            customDialog.dismiss();
            SingleButtonDialog singleButtonDialog = new SingleButtonDialog(adapter.context).setHint("验证成功");
            singleButtonDialog.setOnDismissListener(new RefreshOnDismissListener(this));
            singleButtonDialog.show();
        } else if (code.equals("01")) {
            // Code 01 logs the user out through UserAccount; code 99 shows a fixed busy toast
            // instead of msg.
            UserAccount.getInstance().onLogout();
        } else if (code.equals("99")) {
            ToastManager.showToast("服务器繁忙，请稍后再试");
        } else {
            ToastManager.showToast(msg);
        }
    }
}
