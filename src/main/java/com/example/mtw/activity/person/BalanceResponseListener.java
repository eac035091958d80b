/*
 * Handles the reply to a balance lookup made from Login_After_Fragment. On status 0 it parses a
 * MemberInfo_Bean and opens ZhanghuYue_Activity, passing the main price as the yue extra. Every
 * other status shows the same server-error toast, and malformed JSON is only logged.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.bean.MemberInfo_Bean;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class BalanceResponseListener implements Response.Listener<String> {
    final Login_After_Fragment fragment;

    BalanceResponseListener(Login_After_Fragment login_After_Fragment) {
        this.fragment = login_After_Fragment;
    }

    @Override
    public void onResponse(Object tag, String response) {
        try {
            int result = new JSONObject(response).getInt("status");
            if (result == 0) {
                Intent zhanghuEdu = new Intent();
                zhanghuEdu.setClass(this.fragment.getActivity(), ZhanghuYue_Activity.class);
                MemberInfo_Bean cb = new Gson().fromJson(response, MemberInfo_Bean.class);
                if (cb != null) {
                    // The price string goes through Double.parseDouble and back to text, so
                    // "12.50" becomes "12.5" and "100" becomes "100.0". A non-numeric value throws
                    // NumberFormatException, which is not a JSONException and so escapes this
                    // method.
                    zhanghuEdu.putExtra("yue", "" + Double.parseDouble(cb.getRes().getMainprice()));
                    this.fragment.startActivity(zhanghuEdu);
                } else {
                    ToastManager.showToast("请稍后");
                }
            } else if (result == 1) {
                ToastManager.showToast("哎呀!服务器出错了呢");
            } else if (result == 2) {
                ToastManager.showToast("哎呀!服务器出错了呢");
            } else if (result == 99) {
                ToastManager.showToast("哎呀!服务器出错了呢");
            } else {
                ToastManager.showToast("哎呀!服务器出错了呢");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
