/*
 * Handles the reply to the silent login TestMainActivty sends at startup. A nonzero status shows a
 * failure toast and calls AppPrefs.loginOut. Status 0 stores the returned token, uid and name in
 * the "userInfo" preferences, resumes JPush and asks the activity to fetch the cart count.
 */
package com.example.mtw.testChangeMain;

import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.example.mtw.bean.Login_Bean;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ToastManager;
import com.google.gson.Gson;

class AutoLoginListener implements Response.Listener<String> {
    final TestMainActivty activity;

    AutoLoginListener(TestMainActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestUrl, String json) {
        // Only status 0 counts as success; any other value takes the logout branch.
        if (ResponseParser.parseSatus(json) != 0) {
            ToastManager.showToast("自动登录失败");
            AppPrefs.loginOut();
        } else {
            Gson gson = new Gson();
            Login_Bean loginBean = (Login_Bean) gson.fromJson(json, Login_Bean.class);
            Login_Bean.ResEntity resEntity = loginBean.getRes();
            SharedPreferences.Editor editor = activity.getSharedPreferences("userInfo", 0).edit();
            editor.putString("token", resEntity.getToken());
            editor.putString("uid", resEntity.getId());
            editor.putString("name", resEntity.getName());
            // commit() writes synchronously, so the values are stored before push resumes and the
            // cart-count request is queued.
            editor.commit();

            JPushInterface.resumePush(activity);
            //获取购物车数量
            activity.downCartCout();
        }
    }
}
