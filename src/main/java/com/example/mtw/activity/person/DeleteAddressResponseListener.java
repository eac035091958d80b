/*
 * Handles the server reply to an address delete started through DeleteAddressClickListener. A
 * store status of 0 from ResponseParser counts as success and reloads data through the activity
 * reached via that listener's addressItemClickListener. The codes "fail" and "99" each get their
 * own handling, and any other reply shows its trimmed msg as a toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class DeleteAddressResponseListener implements Response.Listener<JSONObject> {
    final DeleteAddressClickListener deleteClickListener;
    final WaitingDialog waitingDialog;

    DeleteAddressResponseListener(DeleteAddressClickListener deleteClickListener, WaitingDialog waitingDialog) {
        this.deleteClickListener = deleteClickListener;
        this.waitingDialog = waitingDialog;
    }
    @Override
    public void onResponse(Object tag, JSONObject responseObj) {
        if (ResponseParser.parseStoreSatus(responseObj.toString()) == 0) {
            ToastManager.showToast("删除成功");
            deleteClickListener.addressItemClickListener.activity.initData();
        } else if (responseObj.optString("code").equals("fail")) {
            ToastManager.showToast("收货地址不存在/没有删除该收货地址的权限");
        } else if (responseObj.optString("code").equals("99")) {
            BusyErrorHandler.code99(responseObj.optString("msg"));
        } else {
            ToastManager.showToast(responseObj.optString("msg").trim());
        }
        // This runs after every branch, so the waiting dialog closes on both success and failure.
        waitingDialog.dismiss();
    }
}
