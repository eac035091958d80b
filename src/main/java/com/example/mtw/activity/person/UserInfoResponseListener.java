/*
 * Closes the waiting dialog, then handles the user info reply for Login_After_Fragment. Code "00"
 * stores the parsed UserInfo in the fragment's bean and refreshes its UI. Code "NotLoggedIn" or a
 * store status of 99 logs out, opens LoginActivity with type 2 and shows an account-error message.
 * Anything else shows the server's msg as a toast.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.bean.UserInfo;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class UserInfoResponseListener implements Response.Listener<JSONObject> {
    final Login_After_Fragment fragment;
    final WaitingDialog dialog;

    UserInfoResponseListener(Login_After_Fragment login_After_Fragment, WaitingDialog waitingDialog) {
        this.fragment = login_After_Fragment;
        this.dialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag,JSONObject response) {
        this.dialog.dismiss();
        if (response.optString("code").equals("00")) {
            this.fragment.bean = new Gson().fromJson(response.toString(), UserInfo.class);
            this.fragment.refrashUiThread();
        } else if (response.optString("code").equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class).putExtra("type", 2));
            this.fragment.Toastmsg("账户异常，请重新登录");
        } else if (ResponseParser.parseStoreSatus(response.toString()) == 99) {
            AppPrefs.loginOut();
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class).putExtra("type", 2));
            this.fragment.Toastmsg("账户异常，请重新登录");
        } else {
            ToastManager.showToast(response.optString("msg").trim());
        }
    }
}
