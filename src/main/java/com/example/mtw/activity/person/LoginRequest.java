/*
 * Volley string request for username login that sends its data as form parameters. The HTTP
 * method, URL and listeners come from the caller, and the credentials are kept for getParams.
 */
package com.example.mtw.activity.person;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
    final LoginActivity loginActivity;
    final String username;
    final String password;

    LoginRequest(LoginActivity loginActivity, int post, String url, Response.Listener mStringResponseListener, Response.ErrorListener mErrorListener, String username, String password) {
        super( post, url, mStringResponseListener, mErrorListener );
        this.loginActivity = loginActivity;
        this.username = username;
        this.password = password;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley asks for these parameters when it builds the request body, so the device values
        // are read at send time, not when the request is created. Along with uname and password,
        // the server receives the JPush registration id, the device info and the app version.
        Map<String, String> params = new HashMap<String, String>();
        params.put( "uname", username );
        params.put( "password", password );
        params.put( "deviceId", JPushInterface.getRegistrationID( loginActivity ) );
        params.put( "phoneVersion", MyApplication.getDeviceInfo() );
        params.put( "appVersion", AppUtils.getAppVersion( loginActivity.getApplicationContext() ) );
        return params;
    }
}
