/*
 * When a withdraw-screen request fails, this calls onFinish and cancel on the activity's mc and
 * shows a network-failure toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class WithdrawErrorListener implements Response.ErrorListener {
    final Withdraw_Activity activity;

    WithdrawErrorListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // mc must be non-null here, since it is used without a check.
        activity.mc.onFinish();
        activity.mc.cancel();
        activity.MToast("哎呀，网络请求失败呢");
    }
}
