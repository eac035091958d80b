/*
 * Network-failure callback for the code request on the withdrawal screen. It resets the code
 * button by finishing the activity's countdown early, stops the timer, and tells the user the
 * request failed.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class NetworkErrorListener implements Response.ErrorListener {
    final Activity_Caiwu_Tixianxxx activity;

    NetworkErrorListener(Activity_Caiwu_Tixianxxx activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.sendCodeTimer.onFinish();
        // onFinish only resets the button; cancel stops further ticks from greying it again.
        activity.sendCodeTimer.cancel();
        ToastManager.showToast("哎呀，网络请求失败呢");
    }
}
