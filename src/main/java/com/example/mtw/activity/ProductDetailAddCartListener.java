/*
 * Handles the add-to-cart reply on the product page. It closes the waiting dialog it was given,
 * then updates the cart badge, reports a busy server, sends the user to log in again, or shows the
 * server's message.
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

class ProductDetailAddCartListener implements com.android.volley.Response.Listener<JSONObject> {
    final Product_Detail_verynew_Activity activity;
    final WaitingDialog waitingDialog;

    ProductDetailAddCartListener(Product_Detail_verynew_Activity activity, WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObject) {
        // Dismissed before the code is read, so the dialog closes on every reply that reaches this
        // listener.
        waitingDialog.dismiss();
        String code = jsonObject.optString("code");
        if (code.equals("00")) {
            activity.tv_gouwuche_count.setVisibility(View.VISIBLE);
            // The badge count is kept locally: the stored count is read, raised by one and saved
            // back, so a stored 2 is shown and saved as 3.
            int shopping_cart_count = AppPrefs.getCartCount(activity);
            shopping_cart_count++;
            activity.tv_gouwuche_count.setText(shopping_cart_count + "");
            AppPrefs.saveCartCount(activity, shopping_cart_count);
            ToastManager.showToast("添加购物车成功");
        } else if ("99".equals(code)) {
            BusyErrorHandler.code99(jsonObject.optString("msg"));
        } else if (code.equals("NotLoggedIn")) {
            //重新登陆
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            // The stored login is cleared before LoginActivity is opened with type 4.
            activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("type", 4));
        } else {
            ToastManager.showToast(jsonObject.optString("msg"));
        }
    }
}
