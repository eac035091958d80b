/*
 * Handles the reply to a code check. Only code 00 calls activity.savePsw with the password held
 * since construction. Every other code, listed or not, shows the server msg as a toast.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

// 点击了保存支付密码的回调
class ValidateCodeResponseListener implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;
    /**
     * Kept from construction so savePsw can store it once the check passes.
     */
    final String psw;

    ValidateCodeResponseListener(Activitys_Duihuan_Pay_Activity activity, String psw) {
        this.activity = activity;
        this.psw = psw;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        // optString never returns null, so a missing code is an empty string that falls through to
        // the last branch without throwing.
        String code = response.optString("code");
        String msg = response.optString("msg");

        if (code.equals("00")) {
            activity.savePsw(psw);
        } else if (code.equals("01")) {
            ToastManager.showToast(msg);
        } else if (code.equals("02")) {
            ToastManager.showToast(msg);
        } else if (code.equals("03")) {
            ToastManager.showToast(msg);
        } else if (code.equals("04")) {
            ToastManager.showToast(msg);
        } else if (code.equals("05")) {
            ToastManager.showToast(msg);
        } else if (code.equals("06")) {
            ToastManager.showToast(msg);
        } else if (code.equals("07")) {
            ToastManager.showToast(msg);
        } else
            ToastManager.showToast(msg);
    }
}
