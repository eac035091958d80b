/*
 * Volley error callback for the settlement screen: it calls onFinish() and then cancel() on
 * activity.mc before showing a network-failure toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;

class NetworkErrorListener2 implements com.android.volley.Response.ErrorListener {
    final Xiaofei_Quanfan_Settlement_Order_Activity activity;

    NetworkErrorListener2(Xiaofei_Quanfan_Settlement_Order_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mc.onFinish();
        activity.mc.cancel();
        activity.MToast("哎呀，网络请求失败呢");
    }
}
