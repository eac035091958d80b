/*
 * On a network failure, closes the activity's waiting dialog without checking whether it is
 * showing, and tells the user the system is busy.
 */
package com.example.mtw.activity;

import com.android.volley.VolleyError;
import com.example.mtw.util.ToastManager;

class RegisterNetworkErrorListener implements com.android.volley.Response.ErrorListener {
    final RegisterActivity activity;

    RegisterNetworkErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.waitingDialog.dismiss();
        ToastManager.showToast("系统繁忙，请稍后再试");
    }
}
