/*
 * Handles the server reply to an add-to-cart request. It closes the waiting dialog, then branches
 * on the reply's code field: it bumps the cart badge and stored count, reports a busy error,
 * forces a fresh login, or shows the server message.
 */
package com.example.mtw.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.MainActivity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AddToCartResponseListener implements Response.Listener<JSONObject> {
    final WaitingDialog waitingDialog;
    final RecommendAdapter adapter;

    AddToCartResponseListener(RecommendAdapter recommendAdapter, WaitingDialog dialog) {
        adapter = recommendAdapter;
        waitingDialog = dialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // The dialog is dismissed before any branch, so it closes whatever the code is.
        waitingDialog.dismiss();
        String code = response.optString("code");
        if (code.equals("00")) {
            int cartCount = AppPrefs.getCartCount(adapter.context);
            // The count is kept locally, so a stored count of 3 becomes 4, which is both shown on
            // the badge and saved. adapter.context must be the MainActivity, or the cast on the
            // next line throws.
            int newCartCount = cartCount + 1;
            ((MainActivity) adapter.context).setGouWuCheCount(newCartCount);
            AppPrefs.saveCartCount(adapter.context, newCartCount);
            ToastManager.showToast("添加购物车成功");
        } else if ("99".equals(code)) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else if (code.equals("NotLoggedIn")) {
            ToastManager.showToast("登录已失效，请重新登录");
            AppPrefs.loginOut();
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
