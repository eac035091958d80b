/*
 * Handles the server's reply to an add-to-cart request made from ExchangeItemAdapter2. It closes
 * the waiting dialog and then branches on the reply's code field.
 */
package com.example.mtw.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AddCartResponseListener2 implements Response.Listener<JSONObject> {
    private final WaitingDialog waitingDialog;
    private final ExchangeItemAdapter2 adapter;

    AddCartResponseListener2(ExchangeItemAdapter2 exchangeItemAdapter2, WaitingDialog waitingDialog2) {
        this.adapter = exchangeItemAdapter2;
        this.waitingDialog = waitingDialog2;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject result) {
        // The dialog is dismissed before any branch, so it closes on every reply that reaches this
        // listener.
        waitingDialog.dismiss();
        String resultCode = result.optString("code");
        if (resultCode.equals("00")) {
            // On success the locally stored cart count goes up by one, so 3 becomes 4. No count is
            // read from the reply.
            int cartCount = AppPrefs.getCartCount(adapter.context) + 1;
            AppPrefs.saveCartCount(adapter.context, cartCount);
            ToastManager.showToast("添加购物车成功");
        } else if ("99".equals(resultCode)) {
            BusyErrorHandler.code99(result.optString("msg"));
        } else if (resultCode.equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            // Any other code, including a missing one that optString reads as empty, shows the
            // reply's msg text as a toast.
            ToastManager.showToast(result.optString("msg"));
        }
    }
}
