package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.q;

class WithdrawErrorListener implements q {
    final Withdraw_Activity activity;

    WithdrawErrorListener(Withdraw_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mc.onFinish();
        activity.mc.cancel();
        activity.MToast("哎呀，网络请求失败呢");
    }
}
