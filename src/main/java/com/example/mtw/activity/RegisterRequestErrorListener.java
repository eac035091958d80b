/*
 * On a failed registration POST, runs onFinish on the activity's mc, cancels it, and shows a
 * request-failed toast. These are the same steps as RegisterJsonErrorListener.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;

class RegisterRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final RegisterCheckListener checkListener;

    RegisterRequestErrorListener(RegisterCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        checkListener.activity.mc.onFinish();
        checkListener.activity.mc.cancel();
        checkListener.activity.Toast("哎呀，网络请求失败呢");
    }
}
