/*
 * On a network failure of the send-code request, this ends and cancels the activity's countdown
 * and shows a failure toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Network error listener
 */
class SendCodeErrorListener implements Response.ErrorListener {
    final Settlement_Order_Activity activity;

    SendCodeErrorListener(Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mc.onFinish();
        activity.mc.cancel();
        activity.MToast("哎呀，网络请求失败呢");
    }
}
