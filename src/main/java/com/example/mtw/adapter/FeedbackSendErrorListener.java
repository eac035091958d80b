/*
 * Reports any failed follow-up request with one fixed network-failure toast. It never reads the
 * error's details.
 */
package com.example.mtw.adapter;

import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class FeedbackSendErrorListener implements com.android.volley.Response.ErrorListener {
    final FeedbackAdapter feedbackAdapter;

    FeedbackSendErrorListener(FeedbackAdapter feedbackAdapter) {
        this.feedbackAdapter = feedbackAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastManager.showToast("网络连接失败，请稍后再试");
    }
}
