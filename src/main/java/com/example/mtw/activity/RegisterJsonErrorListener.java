/*
 * On a failed request, runs onFinish on the activity's mc, cancels it, and shows a toast saying
 * the request failed.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;

class RegisterJsonErrorListener implements com.android.volley.Response.ErrorListener {
    final RegisterActivity activity;

    RegisterJsonErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.mc.onFinish();
        activity.mc.cancel();
        activity.Toast("哎呀，网络请求失败呢");
    }
}
