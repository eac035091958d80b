/*
 * Volley string request for the login that TestMainActivty.Login sends at startup. It holds the
 * stored username and password. When Volley builds the form body, it adds the JPush registration
 * ID, the device info and the app version.
 */
package com.example.mtw.testChangeMain;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
    final String username;

    final String password;

    final TestMainActivty activity;

    LoginRequest(TestMainActivty activity, int method, String url, Response.Listener listener,
                 Response.ErrorListener errorListener, String username, String password) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams while building the body, so these values are read at send time,
        // not when the request is constructed.
        Map<String, String> params = new HashMap<>();
        params.put("uname", this.username);
        params.put("password", this.password);
        String deviceId =JPushInterface.getRegistrationID(activity);
        params.put("deviceId", deviceId);
        params.put("phoneVersion", MyApplication.getDeviceInfo());
        params.put("appVersion", AppUtils.getAppVersion(activity.getApplicationContext()));
        return params;
    }
}
