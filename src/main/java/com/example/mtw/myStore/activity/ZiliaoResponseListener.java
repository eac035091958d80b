/*
 * Handles the profile status reply. With code "00" and state 1, it shows the server's notice in an
 * AlertDialog whose only button, through ModifyConfirmClickListener, loads data into updateView.
 * Any other state loads into showView at once. Code "99" passes the parsed message to
 * BusyErrorHandler, and other codes toast msg. The activity field is package-visible so that the
 * button listener can reach it.
 */
package com.example.mtw.myStore.activity;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

/**
 * 资料状态请求回调
 *
 */
class ZiliaoResponseListener implements Response.Listener<JSONObject> {

    final Activity_StoreZiliao activity;
    private final WaitingDialog waitingDialog;

    ZiliaoResponseListener(Activity_StoreZiliao activity,
                           WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        waitingDialog.dismiss();
        final String code = response.optString("code");
        // optInt returns 0 when state is absent, so a reply without state takes the direct-load
        // branch.
        final int state = response.optInt("state");
        if (code.equals("00")) {
            if (state == 1) {
                String notice = response.optString("notice");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton("立即修改",
                        new ModifyConfirmClickListener(this));
                builder.setMessage(notice);
                final AlertDialog dialog = builder.create();
                // Touches outside the dialog do not close it, which leaves the modify button as
                // its on-screen way forward.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            } else {
                // Loads at once with showView and 0; the notice path uses updateView and 1.
                activity.downZiliao(
                        activity.showView, 0);
            }
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(ResponseParser.parseMsg(response.toString()));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }

    }
}
