/*
 * Handles the send-code reply. Only code 00 sets activity.isGetCode and leaves timeCount running.
 * Codes 01, 02 and 03, and any other value, end the countdown with onFinish then cancel and toast
 * the server msg.
 */
package com.example.mtw.myStore.activity;

import org.json.JSONObject;

import com.android.volley.Response;

// 验证码发送请求结果的回调
class VerifyCodeResponseListener2 implements Response.Listener<JSONObject> {
    final Activitys_Duihuan_Pay_Activity activity;

    VerifyCodeResponseListener2(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object requestTag, JSONObject response) {
        String msg = response.optString("msg");
        String code = response.optString("code");
        // The three named codes and the fallback branch do the same work, so every code except 00
        // ends the countdown.
        if (code.equals("01")) {
             activity.timeCount.onFinish();
            activity.timeCount.cancel();
            activity.Toast(msg);
        } else if (code.equals("02")) {
            activity.timeCount.onFinish();
            activity.timeCount.cancel();
            activity.Toast(msg);
        }
        else if (code.equals("03")) {
            activity.timeCount.onFinish();
            activity.timeCount.cancel();
            activity.Toast(msg);
        } else if (code.equals("00")) { // success
            // On success the countdown keeps running, so the get-code control stays disabled until
            // it ends.
            activity.isGetCode = true;
        } else {
            // other errors
            activity.timeCount.onFinish();
            activity.timeCount.cancel();
            activity.Toast(msg);
        }
    }
}
