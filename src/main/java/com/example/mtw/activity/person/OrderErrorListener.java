/*
 * When a Volley request from the payment screen fails, it runs the countdown timer's finish logic,
 * cancels the timer and shows a network-failure toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class OrderErrorListener implements Response.ErrorListener {
    final OrderZhiFu_Activity activity;

    OrderErrorListener(OrderZhiFu_Activity orderZhiFu_Activity) {
        this.activity = orderZhiFu_Activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // onFinish is called directly before cancel, so whatever the timer does at expiry happens
        // at once.
        this.activity.countdownTimer.onFinish();
        this.activity.countdownTimer.cancel();
        this.activity.toast("哎呀，网络请求失败呢");
    }
}
