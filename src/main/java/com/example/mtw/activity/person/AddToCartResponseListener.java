/*
 * Handles the server reply to an add-to-cart request from Collection_Activity. It closes the
 * waiting dialog, then branches on the reply's code string. Success adds one to the locally stored
 * cart count and shows a toast. "99" is passed to BusyErrorHandler, "NotLoggedIn" clears the login
 * and opens LoginActivity, and any other code shows the server's msg.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AddToCartResponseListener implements Response.Listener<JSONObject> {
    final Collection_Activity activity;
    final WaitingDialog waitingDialog;

    AddToCartResponseListener(Collection_Activity activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // Dismissed before any parsing, so the dialog closes whichever branch runs.
        waitingDialog.dismiss();
        // A missing code matches none of the named codes, so it ends in the last branch.
        String code = response.optString("code");
        if (code.equals("00")) {
            // The count is bumped locally rather than fetched again; for example, a stored 3
            // becomes 4.
            int count = AppPrefs.getCartCount(activity) + 1;
            AppPrefs.saveCartCount(activity, count);
            ToastManager.showToast("添加购物车成功");
        } else if ("99".equals(code)) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else if (code.equals("NotLoggedIn")) {
            ToastManager.showToast("登录已失效，请重新登录");
            AppPrefs.loginOut();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
