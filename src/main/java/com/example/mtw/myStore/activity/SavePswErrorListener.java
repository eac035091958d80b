/*
 * On a network error for the save request, ends activity.mc with onFinish and then cancel, and
 * shows a network failure toast. Unlike CountDownDismissListener, it does not check mc for null
 * first.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

// 请求网络失败的回调，停止验证码倒计时
class SavePswErrorListener implements Response.ErrorListener {
    final Activitys_Duihuan_Pay_Activity activity;

    SavePswErrorListener(Activitys_Duihuan_Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.mc.onFinish();
        activity.mc.cancel();
        ToastManager.showToast("哎呀，网络请求失败呢");
    }
}
