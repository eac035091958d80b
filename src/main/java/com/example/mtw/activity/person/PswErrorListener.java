package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

/*
* 失败的回掉
* */
class PswErrorListener implements Response.ErrorListener {
    final PswManager_Activity activity;

    PswErrorListener(PswManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mc.onFinish();
        activity.mc.cancel();
        ToastManager.showToast("哎呀，网络请求失败呢");
    }
}
