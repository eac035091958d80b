/*
 * Checks whether the entered phone number already has a store account and, when it does, switches
 * the register screen into bind mode.
 */
package com.example.mtw.activity;

import com.example.mtw.util.ResponseParser;

import org.json.JSONObject;

class AccountExistsListener implements com.android.volley.Response.Listener<JSONObject> {
    final RegisterActivity activity;

    AccountExistsListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object tag, JSONObject jsonObj) {
        // A status of 0 means an account exists. Setting op to 1 later makes
        // BindAccountConfirmListener open the main screen instead of the profile-completion
        // screen.
        if (ResponseParser.parseStoreSatus(jsonObj.toString()) == 0) {
            activity.Toast("该手机号码已有账号，继续操作将会修改密码");
            activity.op = 1;
            activity.btn_register_next.setText("绑定");
        } else {
            activity.Toast("该手机号码没有示例商城账号，点击注册账号");
        }
    }
}
