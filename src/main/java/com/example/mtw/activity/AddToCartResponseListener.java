/*
 * Handles the server reply to an add-to-cart request from the product detail screen. It closes the
 * waiting dialog, then branches on the reply's code: it bumps the cart badge, hands busy errors to
 * BusyErrorHandler, or logs the user out and opens the login screen.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.view.View;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AddToCartResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final WaitingDialog waitingDialog;
    private final Product_Detail_Activity activity;

    AddToCartResponseListener(Product_Detail_Activity activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        waitingDialog.dismiss();
        String code = response.optString("code");

        // optString yields an empty string when code is absent, so such a reply falls through to
        // the last branch and toasts msg.
        if (code.equals("00")) {
            activity.tv_car_count.setVisibility(View.VISIBLE);
            // The badge shows the locally stored count plus one, not a server value; e.g. a stored
            // 3 shows 4, and 4 is saved back.
            int cartCount = AppPrefs.getCartCount(activity);
            cartCount += 1;
            activity.tv_car_count.setText(cartCount + "");
            AppPrefs.saveCartCount(activity, cartCount);
            ToastManager.showToast("添加购物车成功");
        } else if ("99".equals(code))
            BusyErrorHandler.code99(response.optString("msg"));
        else if (code.equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else
            ToastManager.showToast(response.optString("msg"));
    }
}
