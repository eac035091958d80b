package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class NetworkErrorListener2 implements com.android.volley.Response.ErrorListener {
    final Activity_Jinbiyewu activity;

    NetworkErrorListener2(Activity_Jinbiyewu activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On any request failure, mc is finished and then cancelled before the toast, the same
        // order GiftDialogDismissListener uses.
        this.activity.mc.onFinish();
        this.activity.mc.cancel();
        ToastManager.showToast("网络异常请稍后再试");
    }
}
