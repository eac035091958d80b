/*
 * Handles the reply to a login that carries an openid and a type. On success it saves the token,
 * memberId, openid and type, then opens MainActivity. When the code is "01", it offers a dialog to
 * bind an account or register.
 */
package com.example.mtw.activity.person;

import android.content.Intent;

import com.android.volley.Response;
import com.example.mtw.MainActivity;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<JSONObject> {
    final LoginActivity loginActivity;
    final String openid;
    final int type;

    LoginResponseListener(LoginActivity loginActivity, String openid, int type) {
        this.loginActivity = loginActivity;
        this.openid = openid;
        this.type = type;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        try {
            // All three fields are read before the status check. A reply that lacks token or
            // memberId throws JSONException and is only printed, even if it reports success.
            String code = response.getString("code");
            String token = response.getString("token");
            String memberId = response.getString("memberId");
            // Success is a status of 0 from parseStoreSatus applied to the reply's text.
            if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
                AppPrefs.saveInfo(loginActivity, openid, type, token, memberId);
                // MainActivity receives the extra "type" set to 1; this activity is not finished
                // here.
                loginActivity.startActivity(new Intent(loginActivity, MainActivity.class).putExtra("type",
                        1));
            } else if ("01".equals(code) && !loginActivity.isFinishing()) {
                DoubleButtonDialog dialog = new DoubleButtonDialog(loginActivity);
                dialog.setHint("您还没有绑定任何账号，请选择（如果有平台账号，请进行绑定）");
                dialog.setTitle("温馨提示");
                dialog.setNegtext("去绑定")
                        .setPostext("去注册")
                        .setOnNegativeClickListener(new RegisterRedirectNegativeListener(this, token, memberId))
                        .setOnPositiveClickListener(new RegisterRedirectPositiveListener(this, token, memberId));
                dialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
