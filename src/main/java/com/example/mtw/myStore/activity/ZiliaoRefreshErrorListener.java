/*
 * On a failed refresh request, closes the waiting dialog, toasts a busy message and finishes
 * Activity_StoreZiliao. The error object is not read, so all failure kinds end the screen alike.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.example.mtw.customview.dialog.WaitingDialog;

class ZiliaoRefreshErrorListener implements Response.ErrorListener {
    private final Activity_StoreZiliao activity;
    private final WaitingDialog waitingDialog;

    ZiliaoRefreshErrorListener(Activity_StoreZiliao activity,
                               WaitingDialog waitingDialog) {
        this.activity = activity;
        this.waitingDialog = waitingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        waitingDialog.dismiss();
        activity.Toast("系统繁忙，请稍后再试");
        activity.finish();
    }
}
