/*
 * Shows a network settings toast and stops activity.timeCount. It runs onFinish first so the
 * finished state applies at once, then cancels the timer.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

// 请求网络失败后的回调。网络连接错误，断网，没网等情况
class VerifyCodeErrorListener implements Response.ErrorListener {
    final Activitys_Duihuan_Pay_Activity activity;

    VerifyCodeErrorListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.Toast("请设置网络");
        activity.timeCount.onFinish();
        activity.timeCount.cancel();
    }
}
