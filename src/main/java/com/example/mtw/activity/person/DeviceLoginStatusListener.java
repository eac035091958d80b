/*
 * Handles the reply to the WoDeShangXian request: it closes the waiting dialog, then switches on
 * the integer in code. Code 0 parses the whole reply into a WoDeShangXian_Bean and opens
 * WoDeShangXian_Activity with it as the data extra. Codes 1 and 2 show a logged-in-elsewhere toast
 * and open LoginActivity, code 3 opens WoDeShangXian_Activity without data, and other codes do
 * nothing.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.activity.WoDeShangXian_Activity;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONObject;

class DeviceLoginStatusListener implements Response.Listener<JSONObject> {
    final Login_After_Fragment fragment;
    final WaitingDialog waitingDialog;

    DeviceLoginStatusListener(Login_After_Fragment login_After_Fragment, WaitingDialog waitingDialog) {
        this.fragment = login_After_Fragment;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onResponse(Object tag,JSONObject response) {
        this.waitingDialog.dismiss();
        // optString returns an empty string when code is missing, and Integer.parseInt then throws
        // NumberFormatException, so a reply without a numeric code ends the callback after the
        // dialog has already been dismissed.
        switch (Integer.parseInt(response.optString("code"))) {
            case 0:
                WoDeShangXian_Bean sb = new Gson().fromJson(response.toString(), WoDeShangXian_Bean.class);
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), WoDeShangXian_Activity.class).putExtra("data", sb));
                return;
            case 1:
                ToastManager.showToast("账号已在其他设备登录，请重新登陆！");
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
                return;
            case 2:
                ToastManager.showToast("账号已在其他设备登录，请重新登陆！");
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoginActivity.class));
                return;
            case 3:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), WoDeShangXian_Activity.class));
                return;
            default:
                return;
        }
    }
}
