package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.example.mtw.util.ToastManager;

class VipCenterErrorListener implements Response.ErrorListener {
    final Activity_VIP_Center activity;

    VipCenterErrorListener(Activity_VIP_Center acitvity) {
        this.activity = acitvity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike the dismiss listener, authCodeTimer is not null-checked here, so it must be set when a
        // request fails.
        activity.authCodeTimer.onFinish();
        activity.authCodeTimer.cancel();
        ToastManager.showToast("哎呀，网络请求失败呢");
    }
}
