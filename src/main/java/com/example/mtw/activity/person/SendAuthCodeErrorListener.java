/*
 * Handles a failed auth-code send for PswManager_Activity by ending the resend countdown early and
 * showing a network-failure toast.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

/*
* 失败的回掉
* */
class SendAuthCodeErrorListener implements Response.ErrorListener {
    final PswManager_Activity activity;

    SendAuthCodeErrorListener(PswManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // onFinish is called by hand to run the countdown's end step now; cancel then stops the
        // remaining ticks and the scheduled onFinish, so it does not run twice.
        activity.countDownTimer.onFinish();
        activity.countDownTimer.cancel();
        ToastManager.showToast("哎呀，网络请求失败呢");
    }
}
