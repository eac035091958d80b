/*
 * Handles a failed request on the forgot-password screen. It dismisses the screen's waitingDialog
 * first, so the wait indicator does not stay up, then toasts a "system busy, try later" message.
 */
package com.example.mtw.activity.person;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.util.ToastManager;

class ForgetPswErrorListener implements Response.ErrorListener {
    final ForgetPsw_Activity forgetPswActivity;

    ForgetPswErrorListener(ForgetPsw_Activity forgetPswActivity) {
        this.forgetPswActivity = forgetPswActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        forgetPswActivity.waitingDialog.dismiss();
        ToastManager.showToast("系统繁忙，请稍后再试");
    }
}
