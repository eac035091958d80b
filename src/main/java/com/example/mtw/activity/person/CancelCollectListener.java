/*
 * Handles the server reply to a cancel-favourite request from Collection_Activity. On code 00 it
 * removes the row at the position captured when the request was made and refreshes the adapter. On
 * 99 it passes the message to BusyErrorHandler, and on NotLoggedIn it clears the login and opens
 * LoginActivity. Any other code shows the server's msg.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class CancelCollectListener implements Response.Listener<JSONObject> {
    final Collection_Activity activity;
    final WaitingDialog waitingDialog;
    final int position;

    CancelCollectListener(Collection_Activity activity, WaitingDialog waitingDialog, int position) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
        this.position = position;
    }

    @Override
    public void onResponse(Object tag, JSONObject data) {
        // The waiting dialog is closed first, so it goes away whatever code comes back.
        waitingDialog.dismiss();
        String code = data.optString("code");
        if (code.equals("00")) {
            ToastManager.showToast("取消收藏成功");
            activity.data.remove(position);
            activity.adapter.notifyDataSetChanged();
        } else if ("99".equals(code)) {
            BusyErrorHandler.code99(data.optString("msg"));
        } else if (code.equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            ToastManager.showToast(data.optString("msg"));
        }
    }
}
