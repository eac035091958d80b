/*
 * Handles the server reply to an add-to-cart request made from ExchangeItemAdapter. It dismisses
 * the waiting dialog before reading the reply, then branches on the reply's code. Success raises
 * the locally stored cart count and refreshes the cart badge, code 99 goes to BusyErrorHandler,
 * and NotLoggedIn clears the login and opens the login screen. Any other code shows the server's
 * message.
 */
package com.example.mtw.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.fragment.OverflowExchange_Activity;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class AddCartResponseListener implements Response.Listener<JSONObject> {
    final ExchangeItemAdapter adapter;
    final WaitingDialog waitingDialog;

    AddCartResponseListener(ExchangeItemAdapter exchangeitemadapter, WaitingDialog waitingdialog) {

        adapter = exchangeitemadapter;
        waitingDialog = waitingdialog;
    }

    @Override
    public void onResponse(Object response, JSONObject jsonobject) {
        waitingDialog.dismiss();
        // optString returns an empty string when "code" is absent, so a reply without a code falls
        // through to the last branch and toasts its msg.
        String s = jsonobject.optString("code");
        if (s.equals("00")) {
            // The count lives in AppPrefs, so it is read, raised by one and written back: a stored
            // 3 becomes 4 before the badge is refreshed.
            int i = 1 + AppPrefs.getCartCount(adapter.context);
            AppPrefs.saveCartCount(adapter.context, i);
            OverflowExchange_Activity.setTv_car_count();
            ToastManager.showToast("添加购物车成功");
        } else if ("99".equals(s)) {
            BusyErrorHandler.code99(jsonobject.optString("msg"));
        } else if (s.equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        } else {
            ToastManager.showToast(jsonobject.optString("msg"));
        }

    }

}
