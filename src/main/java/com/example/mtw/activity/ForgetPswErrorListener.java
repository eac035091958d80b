/*
 * Handles a network failure of the reset request: closes the waiting dialog if it is still open
 * and shows a "system busy, try later" toast.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class ForgetPswErrorListener implements com.android.volley.Response.ErrorListener {
    final ForgetPswCheckListener checkListener;

    ForgetPswErrorListener(ForgetPswCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (checkListener.activity.waitingDialog.isShowing()) {
            checkListener.activity.waitingDialog.dismiss();
        }
        ToastManager.showToast("系统繁忙，请稍后再试");
    }
}
